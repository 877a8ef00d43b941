/*
 * Wraps an ExoPlayer in a MediaSessionCompat so a stream URL can be started and stopped from the
 * app or from the system's media controls. play and stop drive the player and turn the session on
 * or off. Every player callback leads into update, which maps the player's condition to a
 * PlaybackStateCompat for the session and to the state LiveData. The player and the session are
 * both released when the owning activity, if it is a LifecycleOwner, is destroyed.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.app.Activity
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Plays the radio's stream as a media session the system can show, with the radio's title and
 * art. It lives as long as its activity, so the radio plays on while the screens come and go.
 */
class RadioHandler(activity: Activity) : Player.EventListener {

    private val player = SimpleExoPlayer.Builder(activity).build()

    /**
     * The last URL given to play; the session's play callback plays it again.
     */
    private var url = getRadioUrl()

    val session = MediaSessionCompat(activity, "RadioHandler").apply {
        setMetadata(createRadioMetaData(activity))
        setQueue(listOf(MediaSessionCompat.QueueItem(createRadioMediaItem(activity).description, 0)))
        setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() = play(url)
            override fun onStop() = stop()
        })
    }

    /**
     * Starts at STATE_NONE, which update never produces, so that value means nothing has run yet.
     */
    private val mutableState = MutableLiveData(PlaybackStateCompat.STATE_NONE)

    /**
     * The session's playback state, one of PlaybackStateCompat's STATE_ values.
     */
    val state: LiveData<Int>
        get() = mutableState

    init {
        player.addListener(this)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                player.release()
                session.release()
            }
        })
    }

    fun play(url: String = getRadioUrl()) {
        this.url = url
        player.setMediaItem(MediaItem.fromUri(url))
        player.playWhenReady = true
        // playWhenReady is set before prepare, so playback starts as soon as enough is buffered.
        player.prepare()
        session.isActive = true
        update()
    }

    fun stop() {
        player.stop()
        session.isActive = false
        update()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = update()

    override fun onPlaybackStateChanged(state: Int) = update()

    override fun onPlayerError(error: ExoPlaybackException) = update()

    private fun update() {
        // The cases are checked in order: an error wins even over playing. Buffering counts only
        // while playback is wanted, so an idle or paused player maps to STATE_STOPPED.
        val state = when {
            player.playerError != null -> PlaybackStateCompat.STATE_ERROR
            player.isPlaying -> PlaybackStateCompat.STATE_PLAYING
            player.playWhenReady && player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            else -> PlaybackStateCompat.STATE_STOPPED
        }
        // The session offers only ACTION_STOP while playing or buffering, and only ACTION_PLAY
        // otherwise.
        val playing = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(if (playing) PlaybackStateCompat.ACTION_STOP else PlaybackStateCompat.ACTION_PLAY)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build()
        )
        mutableState.value = state
    }
}
