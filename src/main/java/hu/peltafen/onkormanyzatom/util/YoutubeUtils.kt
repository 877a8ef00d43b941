package hu.peltafen.onkormanyzatom.util

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

fun getIdFromYoutubeUrl(url: String?): String? = TODO("News: article list, category filter, article detail with its images and videos")

fun YouTubePlayerView.getYouTubePlayerWhenReady(block: (YouTubePlayer) -> Unit): Unit = TODO("News: article list, category filter, article detail with its images and videos")
