package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState

/**
 * Plays a video full screen from the given state and gives back the state it was left in; the
 * state it started from when none comes back.
 */
class VideoStateContract : ActivityResultContract<VideoState, VideoState>() {

    private lateinit var input: VideoState

    override fun createIntent(context: Context, input: VideoState): Intent {
        this.input = input
        return Intent(context, YoutubeFullscreenActivity::class.java).putExtra("video_state", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): VideoState =
        intent?.getParcelableExtra("video_state") ?: input
}
