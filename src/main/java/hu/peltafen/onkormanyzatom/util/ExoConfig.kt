package hu.peltafen.onkormanyzatom.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState

class ExoConfig(
    private val context: Context,
    source: String
) : LifecycleObserver {

    /**
     * The primary constructor has already loaded videoState.url, so this assignment finds the URL
     * unchanged and applies the saved position and play state.
     */
    constructor(context: Context, videoState: VideoState) : this(context, videoState.url) {
        currentVideoState = videoState
    }

    val player by lazy {
        SimpleExoPlayer.Builder(context)
            .setUseLazyPreparation(true)
            .build()

    }

    // Changing the source reloads the player's media
    var source: String = source
        set(value) {
            // Assigning the same URL must not reload, or playback would restart from zero.
            if (field == value) return
            field = value
            setMediaSource()
        }

    /**
     * Runs after the source property is initialised, which setMediaSource reads.
     */
    init {
        setMediaSource()
    }

    var currentVideoState: VideoState
        get() = VideoState(
            source,
            player.isPlaying,
            currentPosition / 1000
        )
        set(value) {
            // A new URL reloads the media first; the position (in seconds) and the play state, which
            // ON_RESUME restores, apply either way.
            if (source != value.url) {
                source = value.url
            }
            player.seekTo(value.currentPosition * 1000)
            wasPlaying = value.isPlaying
        }

    private fun setMediaSource() {
        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            context.getString(R.string.app_name)
        )
        // This is the MediaSource representing the media to be played.
        val mediaSource = HlsMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(source))
        // Prepare the player with the source.

        player.setMediaSource(mediaSource, 0)
        player.prepare()
        // Loading never starts playback; play() or onResume must start it.
        player.playWhenReady = false
    }

    fun addListener(listener: Player.EventListener) = player.addListener(listener)

    fun removeListener(listener: Player.EventListener) = player.removeListener(listener)

    var currentPosition: Long
        get() = player.currentPosition
        set(value) = player.seekTo(value)

    fun play() {
        player.play()
    }

    /**
     * Recorded on ON_PAUSE so ON_RESUME restarts only a video that was playing before.
     */
    private var wasPlaying = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (wasPlaying)
            player.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        wasPlaying = player.isPlaying
        player.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        // The lazy player is not rebuilt, so this instance cannot play after ON_DESTROY.
        player.release()
    }

}
