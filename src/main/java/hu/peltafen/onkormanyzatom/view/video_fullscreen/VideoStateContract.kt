package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState

class VideoStateContract : ActivityResultContract<VideoState, VideoState>() {
    override fun createIntent(context: Context, input: VideoState): Intent = TODO("News: article list, category filter, article detail with its images and videos")
    override fun parseResult(resultCode: Int, intent: Intent?): VideoState = TODO("News: article list, category filter, article detail with its images and videos")
}
