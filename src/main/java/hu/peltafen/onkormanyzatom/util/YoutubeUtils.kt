package hu.peltafen.onkormanyzatom.util

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

private val youtubeId = Regex("(?:youtu\\.be/|[?&]v=|/embed/)([\\w-]{11})")

/**
 * The video id of a youtu.be/…, watch?v=… or embed/… link; null when it holds none.
 */
fun getIdFromYoutubeUrl(url: String?): String? = url?.let { youtubeId.find(it)?.groupValues?.get(1) }

fun YouTubePlayerView.getYouTubePlayerWhenReady(block: (YouTubePlayer) -> Unit) =
    getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = block(youTubePlayer)
    })
