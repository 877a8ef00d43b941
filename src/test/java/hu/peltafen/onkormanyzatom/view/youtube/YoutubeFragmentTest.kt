/*
 * Opens the YouTube module from the dashboard under Robolectric and checks it against the test
 * server's data. One test reads the two listed titles in order and taps the first, expecting the
 * full-screen activity to start with that video's state. The other changes the API key the server
 * hands out, so the request is refused, and expects the empty text plus a dialog with the server's
 * 400 message.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import android.view.View
import android.widget.TextView
import hu.peltafen.onkormanyzatom.TestMunicipality
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class YoutubeFragmentTest {

    @Test
    fun listsTheChannelsVideosNewestFirstAndATapPlaysOneFullScreen() {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.YOUTUBE)
        // The safe calls let the wait poll before the YouTube fragment, its binding and its
        // adapter exist.
        waitUntil { (main.currentFragment as? YoutubeFragment)?.binding?.list?.adapter?.itemCount == 2 }
        val list = (main.currentFragment as YoutubeFragment).binding.list
        // Row 1 gets a view holder only once laid out, so this wait makes both titles below
        // readable.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val titles = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text }
        assertEquals(listOf("Adventi gyertyagyújtás a Fő téren", "Képviselő-testületi ülés, december"), titles)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(YoutubeFullscreenActivity::class.java.name, intent.component!!.className)
        assertEquals(VideoState("pvAdvent001"), intent.getParcelableExtra<VideoState>("video_state"))
    }

    @Test
    fun aKeyTheApiRefusesShowsTheServersErrorAndNoVideo() {
        // The server's data is changed before launchApp, so the app reads the other key from the
        // start.
        TestMunicipality.server.data.getAsJsonObject("youtube").addProperty("apiKey", "another-key")
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.YOUTUBE)
        waitUntil { (main.currentFragment as? YoutubeFragment)?.binding?.emptyText?.visibility == View.VISIBLE }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals("A szerver hibával válaszolt (400).", message)
    }
}
