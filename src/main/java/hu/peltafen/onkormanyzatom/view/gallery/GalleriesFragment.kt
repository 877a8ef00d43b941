/*
 * Shows the paged list of gallery images. Rows come from a GalleriesViewModel scoped to the
 * activity, and taps open a fullscreen view. Scrolling near the end makes PagingScrollListener
 * call onNextPage, which fetches more rows or marks the end. Swipe-to-refresh resets both the
 * listener and the view model. Every emission of galleries submits the list, clears the loading
 * and refreshing state, and may show a toast for the error.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleriesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity

import java.io.IOException

class GalleriesFragment : BaseFragment<FragmentGalleriesBinding>(),
    OnItemClickListener<Image> {

    companion object {

        const val TAG = "GalleriesFragment"

        fun newInstance() = GalleriesFragment()
    }

    /**
     * Lazy, so this fragment can act as the click listener. It is handed to the layout through
     * binding in onViewCreated.
     */
    private val adapter by lazy { GalleriesAdapter(this@GalleriesFragment) }

    private val itemSpace: GalleryItemDecoration by lazy {
        GalleryItemDecoration()
    }

    /**
     * Scoped to the activity, so the loaded pages outlive this fragment's view.
     */
    private val viewModel: GalleriesViewModel by activityViewModels()

    /**
     * Its callback is onNextPage, which decides whether to fetch or to stop paging.
     */
    private val pagingListener by lazy { PagingScrollListener(5) { onNextPage() } }

    override fun getLayoutResId() = R.layout.fragment_galleries

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        (binding.swipeRefresh.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The bottom margin matches the system bar inset, so the list ends above the
            // navigation bar.
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            binding.swipeRefresh.layoutParams = this
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemSpace = itemSpace

        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding.recyclerView.setItemViewCacheSize(10)
        binding.recyclerView.addOnScrollListener(pagingListener)

        binding.swipeRefresh.setOnRefreshListener {
            // Marking loading right after reset keeps scrolling from firing onNextPage while the
            // refresh reload runs.
            pagingListener.reset()
            pagingListener.loading = true
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.galleries.observe(viewLifecycleOwner, { resultInfo ->
            val images = resultInfo.result
            val error = resultInfo.error
            adapter.submitList(images)

            binding.emptyText.visibility = if (images.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Both success and failure emissions clear loading, so paging can resume after an
            // error.
            pagingListener.loading = false
            binding.swipeRefresh.isRefreshing = false

            // Errors other than these two types show no toast.
            when (error) {
                is IOException -> Toast.makeText(
                    requireContext(),
                    R.string.error_no_connection,
                    Toast.LENGTH_LONG
                ).show()
                is RpcException -> Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun onNextPage() {
        if (viewModel.hasMoreItems.not()) {
            // Tells the listener that no pages remain, so it can stop paging instead of calling
            // this again.
            pagingListener.noMoreItems()
        } else {
            pagingListener.loading = true
            binding.swipeRefresh.isRefreshing = true

            viewModel.fetchGalleries()
        }
    }

    override fun onItemClick(item: Image) {
        // The full image url goes under the "image_url" extra, not the thumbnail that the list
        // shows.
        startActivity(
            Intent(requireContext(), ImageFullscreenActivity::class.java)
                .putExtra("image_url", item.url)
        )
    }
}
