/*
 * Plays the municipality's TV stream, an HLS address read from MunicipalityDBHelper, in an
 * ExoPlayer view. onCreate leaves the screen when no address is stored and otherwise lets the
 * device rotate. onViewCreated binds the player and the stream and listens for the controls
 * showing or hiding. onResume and onPause start and stop playback. onDestroyView restores portrait
 * and the system bars and detaches the view. onDestroy releases the player. In landscape the
 * system bars and the back button follow the controls, and a playback error swaps the player for
 * an error view.
 */
package hu.peltafen.onkormanyzatom.view.municipality_tv

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentMunicipalityTvBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class MunicipalityTvFragment : BaseFragment<FragmentMunicipalityTvBinding>(), Player.EventListener {

    /**
     * Read once per fragment instance. A null or empty URL makes onCreate and onViewCreated bail
     * out; the view is still made, so the later callbacks have their binding.
     */
    private val url by lazy { MunicipalityDBHelper.getMunicipalityTvUrl() }

    /**
     * Built on first access and kept for the whole fragment instance, across views made again from
     * the back stack, until onDestroy releases it.
     */
    private val player by lazy {
        SimpleExoPlayer.Builder(requireContext())
            .setUseLazyPreparation(true).build()
    }

    /**
     * The app name serves as the HTTP user agent. The stream is first read in setupVideoView,
     * which runs only after the empty-URL guard.
     */
    private val mediaSource by lazy {
        HlsMediaSource.Factory(DefaultDataSourceFactory(requireContext(), getString(R.string.app_name))).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        binding.root.updatePadding(bottom = insets.systemBottom)
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.systemTop + dp16
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Black behind the video in landscape fills the area around it; turning back to portrait
        // makes the background transparent again.
        binding.root.background = ColorDrawable(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) Color.BLACK else Color.TRANSPARENT)

        // As the controls' listener has it: in landscape the bars and the back button show with the
        // controls; in portrait the bars show and the toolbar's back serves.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !binding.player.isControllerVisible) {
            hideSystemUI()
            binding.back.visibility = View.GONE
        } else {
            showSystemUI()
            binding.back.visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (url.isNullOrEmpty()) {
            // Leaves the screen at once when there is nothing to play. Returning here skips the
            // orientation unlock, so the activity keeps its current orientation.
            parentFragmentManager.popBackStack()
            return
        }

        // SENSOR lets the device turn to landscape for fullscreen viewing; onDestroyView sets
        // portrait again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is still created while the pop is pending, so the same guard keeps the player
        // from being bound to an empty address.
        if (url.isNullOrEmpty()) {
            return
        }

        setupVideoView()

        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun setupVideoView() {
        player.addListener(this)
        // Playback starts from position 0 ms. prepare is called only after the view holds the
        // player.
        player.setMediaSource(mediaSource, 0L)
        binding.player.player = player
        player.prepare()
        // Shown controls bring back the system bars and hidden controls hide them, though
        // hideSystemUI acts only in landscape. In landscape the back button takes the controls'
        // visibility value directly.
        binding.player.setControllerVisibilityListener { visibility ->
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.back.visibility = visibility
            }
            if (visibility == View.VISIBLE) {
                showSystemUI()
            } else {
                hideSystemUI()
            }
        }
    }

    private fun showSystemUI() {
        parentActivity.showSystemUI()
    }

    private fun hideSystemUI() {
        // In portrait the call does nothing, so the bars stay visible there whatever the controls
        // do.
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            parentActivity.hideSystemUI()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)

        // The player view is hidden for the rest of this view's life. Nothing here shows it again
        // or retries playback.
        binding.player.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Playback stops before the view pauses. onResume does the reverse, resuming the view
        // first and then playing.
        player.playWhenReady = false
        binding.player.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onResume()
        player.playWhenReady = true
    }

    override fun onDestroyView() {
        // Portrait orientation and system bars are restored, so the host activity is not left in
        // fullscreen landscape. The player outlives the view (a view made again from the back
        // stack takes it up) and is released with the fragment.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        showSystemUI()
        binding.player.player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Release happens here, not in onDestroyView, because the player outlives each view.
        player.release()
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.fragment_municipality_tv

    companion object {
        const val TAG = "MunicipalityTvFragment"

        fun newInstance() = MunicipalityTvFragment()
    }
}
