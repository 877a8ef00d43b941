/*
 * Plays one progressive media stream full screen with ExoPlayer, taking its address from the
 * "stream_url" intent extra. The player and media source are built lazily the first time
 * setupVideoView uses them. That method attaches the source, binds the player to the view and
 * prepares with playback requested. The activity is its own player listener, so a playback error
 * swaps the player view for the error view. Controller visibility drives the back button and the
 * system bars together, and the lifecycle callbacks resume, pause and finally release the single
 * player instance.
 */
package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityStreamFullscreenBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class StreamFullscreenActivity : BaseActivity<ActivityStreamFullscreenBinding>(), Player.EventListener {

    override fun getLayoutResId(): Int = R.layout.activity_stream_fullscreen

    companion object {
        const val URL = "stream_url"
    }

    /**
     * Read only when mediaSource is first built, and the non-null assertion throws if the extra
     * was not supplied.
     */
    private val url by lazy { intent.getStringExtra(URL)!! }

    private val player by lazy { SimpleExoPlayer.Builder(this).setUseLazyPreparation(true).build() }

    private val mediaSource: ProgressiveMediaSource by lazy {
        ProgressiveMediaSource
            .Factory(
                DefaultDataSourceFactory(this, getString(R.string.app_name))
            )
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Only the bottom padding follows the system inset, so content clears the navigation bar
        // while the other sides keep their current padding.
        binding.root.apply { setPadding(paddingLeft, paddingTop, paddingRight, insets.getSystemBottom()) }
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.getSystemTop() + getDp16() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener { finish() }
        setupVideoView()
    }

    private fun setupVideoView() {
        player.addListener(this)
        // The source and its 0 ms start position are set before prepare() so playback begins at
        // the stream's start.
        player.setMediaSource(mediaSource, 0L)
        binding.player.player = player
        player.playWhenReady = true
        player.prepare()

        // The controller's visibility value is copied to the back button, so both appear and
        // disappear together.
        binding.player.setControllerVisibilityListener { visibility ->
            binding.back.visibility = visibility
            when (visibility) {
                View.VISIBLE -> showSystemUI()
                else -> hideSystemUI()
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        binding.player.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        binding.player.onResume()
        player.playWhenReady = true
    }

    override fun onPause() {
        player.pause()
        binding.player.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Frees the player's resources, so the lazily built player must not be used after this.
        player.release()
        super.onDestroy()
    }
}
