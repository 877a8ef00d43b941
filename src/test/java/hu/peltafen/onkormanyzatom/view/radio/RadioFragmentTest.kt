/*
 * Launches the app under Robolectric and checks the radio in two ways. Through the radio handler,
 * playing a stream from the test server and then stopping it must show in its media session's
 * controller as playing and then stopped. Through a launch intent whose type extra is Radio, the
 * main activity must open the radio fragment. Tapping that fragment's play button must end in the
 * error view, with the button's label unchanged.
 */
package hu.peltafen.onkormanyzatom.view.radio

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioFragmentTest {

    @Test
    fun theRadioPlaysAndStopsItsStreamAsAMediaSession() {
        val radio = launchApp().getRadioHandler()
        val controller = radio.session.controller
        radio.play(server.baseUrl + "files/radio/stream.aac")
        // The handler starts playing later, so its own state is polled before the session is
        // checked.
        waitUntil { radio.state.value == PlaybackStateCompat.STATE_PLAYING }
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)

        radio.stop()
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.playbackState.state)
    }

    @Test
    fun theRadioNotificationOpensTheRadioWhichShowsThisBuildHasNoStream() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "Radio")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { main.currentFragment is RadioFragment }
        val binding = (main.currentFragment as RadioFragment).binding
        assertEquals("Lejátszás", binding.play.text)
        binding.play.performClick()
        waitUntil { binding.error.visibility == View.VISIBLE }
        assertEquals("Lejátszás", binding.play.text)
    }
}
