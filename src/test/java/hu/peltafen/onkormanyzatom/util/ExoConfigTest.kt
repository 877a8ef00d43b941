/*
 * Drives ExoConfig through a real player on an HLS stream written into a temporary folder for each
 * test. It checks that the player prepares at the saved position without starting and follows the
 * activity lifecycle once added as an observer. It also checks that VideoState reports the
 * position in whole seconds. The player loads on its own threads, so runUntil advances both the
 * main looper and real time between checks.
 */
package hu.peltafen.onkormanyzatom.util

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.Player
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoConfigTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A ten-second HLS stream: one segment of 430 ADTS frames (AAC, 44.1 kHz, mono). */
    private fun stream(): String {
        val frame = ByteArray(107)
        frame[0] = 0xFF.toByte()
        frame[1] = 0xF1.toByte()
        frame[2] = 0x50
        frame[3] = 0x40
        // Bytes 4 and 5 take the frame length from the array size: 107 shr 3 = 13, and (107 and 7)
        // shl 5 = 96, which ORed with 0x1F gives 0x7F.
        frame[4] = (frame.size shr 3).toByte()
        frame[5] = ((frame.size and 7) shl 5 or 0x1F).toByte()
        frame[6] = 0xFC.toByte()
        // The one frame is repeated 430 times back to back to fill the segment.
        folder.newFile("segment.aac").writeBytes(ByteArray(frame.size * 430) { frame[it % frame.size] })
        val playlist = folder.newFile("stream.m3u8")
        // EXT-X-ENDLIST marks the playlist as complete, so the single ten-second segment is the
        // whole stream.
        playlist.writeText("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment.aac\n#EXT-X-ENDLIST\n")
        return Uri.fromFile(playlist).toString()
    }

    private fun runUntil(condition: () -> Boolean) {
        // Up to 200 rounds of 50 ms looper time and 10 ms real sleep, about ten seconds of looper
        // time, before the test fails.
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        fail("the player never got there")
    }

    @Test
    fun preparesPlaysPausesAndKeepsItsVideoState() {
        val url = stream()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val exo = ExoConfig(activity.get(), VideoState(url, isPlaying = true, currentPosition = 3))

        // Although the given state says isPlaying = true, the player is expected to be ready but
        // paused after creation, with the position 3 kept.
        runUntil { exo.player.playbackState == Player.STATE_READY }
        assertFalse(exo.player.isPlaying)
        assertEquals(VideoState(url, false, 3), exo.currentVideoState)

        activity.get().lifecycle.addObserver(exo)
        // Adding the observer to an activity that is already resumed starts playback; the wait
        // ends once the position reaches 5000 ms.
        runUntil { exo.player.isPlaying && exo.currentPosition >= 5000 }
        activity.pause()
        // Pausing the activity pauses the player, and a position of at least 5000 ms is reported
        // as 5, so the state counts seconds.
        assertEquals(VideoState(url, false, 5), exo.currentVideoState)

        activity.resume()
        runUntil { exo.player.isPlaying }
        exo.pause()
        // Assigning a state is expected to move the position, which reads back as 1.
        exo.currentVideoState = VideoState(url, false, 1)
        assertEquals(VideoState(url, false, 1), exo.currentVideoState)
        activity.pause().stop().destroy()
    }
}
