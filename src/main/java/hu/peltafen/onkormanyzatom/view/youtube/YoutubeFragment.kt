/*
 * Shows the channel's videos as a list and opens a tapped one in YoutubeFullscreenActivity. The
 * view model keeps the fetched result across view recreation. onViewCreated observes it,
 * rebuilding the adapter on each emission, and asks for a fetch only while no value exists yet. An
 * error goes to resolveNetworkError while whatever list came with it still shows.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideos
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.setDateText
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.load
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity

/**
 * The municipality's YouTube videos; a tap plays one full screen.
 */
class YoutubeFragment : BaseFragment<FragmentYoutubeBinding>() {

    companion object {
        const val TAG = "YoutubeFragment"

        fun newInstance() = YoutubeFragment()
    }

    private val viewModel: YoutubeViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_youtube

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Bottom padding equal to the bottom system inset keeps the last rows from sitting under
        // the system bars.
        binding.list.updatePadding(bottom = insets.systemBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.videos.observe(viewLifecycleOwner) { resultInfo ->
            val videos = resultInfo.result.orEmpty()
            // A fresh adapter on each emission; the list is replaced whole, not diffed.
            binding.list.adapter = Adapter(videos)
            binding.emptyText.isVisible = videos.isEmpty()
            resultInfo.error?.let { resolveNetworkError(it) }
        }
        // An existing value stops a second fetch when the view is made again, e.g. on return from
        // the back stack; a value that holds an error counts too, so no retry starts here.
        if (viewModel.videos.value == null) {
            viewModel.fetchVideos(getString(R.string.youtube_channel_id), getString(R.string.google_api_key))
        }
    }

    /**
     * Starts the player with a VideoState built from the video id; no result is awaited.
     */
    private fun openVideo(video: YoutubeVideos.Item) {
        startActivity(
            Intent(requireContext(), YoutubeFullscreenActivity::class.java)
                .putExtra("video_state", VideoState(video.id.videoId))
        )
    }

    /**
     * Inner, so a row's click can reach the fragment's openVideo.
     */
    private inner class Adapter(private val items: List<YoutubeVideos.Item>) : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_youtube, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val video = items[position]
            with(holder.binding) {
                // Uses the medium thumbnail; a missing map or size passes null to load.
                image.load(video.snippet.thumbnails?.get("medium")?.url)
                title.text = video.snippet.title
                date.setDateText(video.snippet.publishedAt)
                root.setOnClickListener { openVideo(video) }
            }
        }
    }

    private class Holder(val binding: ListItemYoutubeBinding) : RecyclerView.ViewHolder(binding.root)
}
