// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core): remembers what the player last reported.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Video duration is not tracked here; the library's tracker also keeps the duration the player
 * reports.
 */
class YouTubePlayerTracker : YouTubePlayerListener {
    var state = PlayerConstants.PlayerState.UNKNOWN
        private set
    var currentSecond = 0f
        private set
    var videoId: String? = null
        private set

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        this.state = state
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }
}
