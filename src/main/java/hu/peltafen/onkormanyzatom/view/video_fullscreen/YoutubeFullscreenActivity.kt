package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import kotlinx.android.synthetic.main.activity_youtube_fullscreen.*

class YoutubeFullscreenActivity : AppCompatActivity(), YouTubePlayerFullScreenListener {

    companion object {
        /**
         * Callers use the "video_state" extra instead. This key is not read anywhere in this
         * class.
         */
        @Deprecated("")
        const val YOUTUBE_URL = "youtube_url"
    }

    // This is set only once the player reports ready, so reading it earlier throws.
    lateinit var youtubePlayer: YouTubePlayer
    val youtubeTracker by lazy { YouTubePlayerTracker() }

    lateinit var startState: VideoState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window extend past the screen edges so the video can fill the area under the
        // system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setContentView(R.layout.activity_youtube_fullscreen)
        // Saved state wins over the intent. After recreation, playback resumes from the last
        // tracked position instead of the original start.
        startState = if (savedInstanceState != null && savedInstanceState.containsKey("video_state")) {
            savedInstanceState.getParcelable<VideoState>("video_state")!!
        } else if (intent != null && intent.hasExtra("video_state")) {
            intent.getParcelableExtra<VideoState>("video_state")!!
        } else {
            // Without a state there is nothing to play. The return skips setupViews, and the
            // activity closes when the dialog is dismissed.
            showMessageDialog(this, messageResId = R.string.youtube_cannot_play_video) {
                finish()
            }
            return
        }
        setupViews()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the bars again each time focus comes back, for example after a dialog closes or
        // the bars are revealed by a swipe.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.apply {
            // Lay the content out under the system bars
            systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_FULLSCREEN
                    // Bars reappear only temporarily on swipe
                    or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun showSystemUI() {
        window.decorView.apply {
            // Set the content to appear under the system bars so that the content
            // doesn't resize when the system bars hide and show.
            systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tracker holds the latest position and playing flag, so recreation continues from
        // there; before it has a video, the intent's state is used again.
        if (youtubeTracker.videoId != null) outState.putParcelable("video_state", youtubeTracker.getVideoState())
    }

    private fun setupViews() {
        player.enterFullScreen()
        player.addFullScreenListener(this)
        lifecycle.addObserver(player)

        player.getYouTubePlayerWhenReady {
            youtubePlayer = it
            it.addListener(youtubeTracker)
            // cueVideo loads the video at the saved position without starting it. play() restores
            // playback only if it was playing before.
            it.cueVideo(startState.url, startState.currentPosition.toFloat())
            if (startState.isPlaying) it.play()
        }
    }

    override fun onYouTubePlayerEnterFullScreen() {

    }

    // Leaving fullscreen in the player ends the activity, which also returns the state through
    // finish().
    override fun onYouTubePlayerExitFullScreen() {
        finish()
    }

    override fun finish() {
        // Every exit path once the player has a video, the back button included, sets RESULT_OK
        // with the tracker's current state; before that (or with no state) no result is given.
        if (youtubeTracker.videoId != null) setResult(Activity.RESULT_OK, Intent().putExtra("video_state", youtubeTracker.getVideoState()))
        super.finish()
    }
}
