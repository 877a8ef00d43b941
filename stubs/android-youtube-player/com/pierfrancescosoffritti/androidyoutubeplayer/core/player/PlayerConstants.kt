// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core): the player's states.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

object PlayerConstants {
    enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }
}
