// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core): a player view that gets ready on the main thread; a tap toggles full screen.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleEventObserver {

    private val player = YouTubePlayer()
    private var ready = false
    private val whenReady = mutableListOf<YouTubePlayerCallback>()
    private val fullScreenListeners = mutableSetOf<YouTubePlayerFullScreenListener>()
    private var fullScreen = false

    /**
     * The player is ready on the next main-loop turn here; the library's view first loads its
     * player page in a web view.
     */
    init {
        Handler(Looper.getMainLooper()).post {
            ready = true
            player.ready()
            whenReady.forEach { it.onYouTubePlayer(player) }
            whenReady.clear()
        }
        setOnClickListener { if (fullScreen) exitFullScreen() else enterFullScreen() }
    }

    fun getYouTubePlayerWhenReady(youTubePlayerCallback: YouTubePlayerCallback) {
        if (ready) youTubePlayerCallback.onYouTubePlayer(player) else whenReady += youTubePlayerCallback
    }

    fun addFullScreenListener(fullScreenListener: YouTubePlayerFullScreenListener) = fullScreenListeners.add(fullScreenListener)

    fun enterFullScreen() {
        if (fullScreen) return
        fullScreen = true
        fullScreenListeners.forEach { it.onYouTubePlayerEnterFullScreen() }
    }

    fun exitFullScreen() {
        if (!fullScreen) return
        fullScreen = false
        fullScreenListeners.forEach { it.onYouTubePlayerExitFullScreen() }
    }

    /** The video pauses when the owner stops. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is handled; the library's view also releases its player on ON_DESTROY.
        if (event == Lifecycle.Event.ON_STOP) player.pause()
    }
}
