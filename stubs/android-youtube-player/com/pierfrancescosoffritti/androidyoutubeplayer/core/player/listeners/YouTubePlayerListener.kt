// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core): the player's listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Defaults are empty here; the library's interface is all abstract and adds onError.
 */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer) {}
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}

interface YouTubePlayerCallback {
    fun onYouTubePlayer(youTubePlayer: YouTubePlayer)
}

interface YouTubePlayerFullScreenListener {
    fun onYouTubePlayerEnterFullScreen()
    fun onYouTubePlayerExitFullScreen()
}
