// Stand-in for what the removed kotlin-android-extensions plugin generated for layout activity_youtube_fullscreen: its views as properties of the activity.
package kotlinx.android.synthetic.main.activity_youtube_fullscreen

import android.app.Activity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import hu.peltafen.onkormanyzatom.R

val Activity.player: YouTubePlayerView
    get() = findViewById(R.id.player)
