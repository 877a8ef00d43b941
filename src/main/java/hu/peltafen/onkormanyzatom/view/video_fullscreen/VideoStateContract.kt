package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState

/**
 * Plays a video full screen from the given state and gives back the state it was left in; the
 * state it started from when none comes back, or none when this contract did not launch it (the
 * screen was recreated meanwhile).
 */
class VideoStateContract : ActivityResultContract<VideoState, VideoState?>() {

    private var input: VideoState? = null

    override fun createIntent(context: Context, input: VideoState): Intent {
        this.input = input
        return Intent(context, YoutubeFullscreenActivity::class.java).putExtra("video_state", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): VideoState? =
        intent?.getParcelableExtra("video_state") ?: input
}
