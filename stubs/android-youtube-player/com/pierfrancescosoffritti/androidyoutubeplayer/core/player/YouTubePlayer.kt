// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core): keeps the video, its position and play state, without playing anything.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubePlayer internal constructor() {
    private val listeners = mutableSetOf<YouTubePlayerListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var videoId: String? = null
    private var state = PlayerState.UNSTARTED
    private var second = 0f
    private var since = 0L

    /** While playing, the position runs on with the clock and is reported every second. */
    private val currentSecond get() = if (state == PlayerState.PLAYING) second + (SystemClock.uptimeMillis() - since) / 1000f else second
    private val tick: Runnable = Runnable {
        listeners.forEach { it.onCurrentSecond(this, currentSecond) }
        if (state == PlayerState.PLAYING) handler.postDelayed(tick, 1000)
    }

    fun addListener(listener: YouTubePlayerListener) = listeners.add(listener)

    internal fun ready() = listeners.forEach { it.onReady(this) }

    fun cueVideo(videoId: String, startSeconds: Float) {
        this.videoId = videoId
        listeners.forEach { it.onVideoId(this, videoId) }
        second = startSeconds
        setState(PlayerState.VIDEO_CUED)
    }

    fun play() {
        if (videoId != null && state != PlayerState.PLAYING) setState(PlayerState.PLAYING)
    }

    fun pause() {
        if (state == PlayerState.PLAYING) setState(PlayerState.PAUSED)
    }

    fun seekTo(time: Float) {
        second = time
        since = SystemClock.uptimeMillis()
        report()
    }

    /**
     * Listeners hear each change at once, inside the call; the library's player sends commands to
     * its web page and reports events as they come back.
     */
    private fun setState(state: PlayerState) {
        second = currentSecond
        since = SystemClock.uptimeMillis()
        this.state = state
        listeners.forEach { it.onStateChange(this, state) }
        report()
    }

    private fun report() {
        handler.removeCallbacks(tick)
        tick.run()
    }
}
