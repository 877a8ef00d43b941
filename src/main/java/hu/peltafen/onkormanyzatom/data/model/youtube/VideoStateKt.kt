/*
 * Turns a YouTube player tracker's current video into a VideoState.
 */
@file:JvmName("VideoStateKt")

package hu.peltafen.onkormanyzatom.data.model.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

/**
 * Throws if no video id is loaded yet; fractional seconds are dropped, e.g. 12.9 becomes 12.
 */
fun YouTubePlayerTracker.getVideoState(): VideoState =
    VideoState(
        url = videoId!!,
        isPlaying = state == PlayerConstants.PlayerState.PLAYING,
        currentPosition = currentSecond.toLong()
    )
