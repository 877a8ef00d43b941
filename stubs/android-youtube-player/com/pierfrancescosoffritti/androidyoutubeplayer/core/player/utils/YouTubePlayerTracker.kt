// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core): placeholder until its issue.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

class YouTubePlayerTracker {
    val state: PlayerConstants.PlayerState get() = TODO("Outside libraries: real packages where they run, stand-ins in stubs/ where they can't")
    val currentSecond: Float get() = TODO("Outside libraries: real packages where they run, stand-ins in stubs/ where they can't")
    val videoId: String? get() = TODO("Outside libraries: real packages where they run, stand-ins in stubs/ where they can't")
}
