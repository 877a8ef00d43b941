/*
 * Tests the municipality TV screen: opening it from the dashboard past a confirmation dialog, its
 * player following the fragment's lifecycle, landscape full-screen mode, and backing out when no
 * stream address is configured. Pause and resume are forced on the fragment alone with
 * setMaxLifecycle in transactions committed at once. The second test records through a
 * FragmentManager callback that the TV fragment was resumed at least once, because by the time the
 * check runs the fragment has already closed.
 */
package hu.peltafen.onkormanyzatom.view.municipality_tv

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MunicipalityTvFragmentTest {

    /** Opens the TV from the dashboard, through its network-usage warning. */
    private fun MainActivity.openTv() {
        // The municipality's modules are loaded before the module is opened.
        waitUntil { MunicipalityDBHelper.modules != null }
        (currentFragment as DashboardFragment).openModule(MenuModule.MUNICIPALITY_TV)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun playsTheStreamOnResumePausesOnPauseAndGoesFullScreenInLandscape() {
        val main = launchApp()
        main.openTv()
        waitUntil { main.currentFragment is MunicipalityTvFragment }
        val tv = main.currentFragment as MunicipalityTvFragment
        val player = tv.binding.player.player!!
        waitUntil { player.isPlaying }
        // The stream is the server's base URL plus the TV stream path.
        assertEquals(server.baseUrl + "files/tv/stream.m3u8", player.currentMediaItem!!.playbackProperties!!.uri.toString())

        // Capping the fragment at STARTED pauses it, which must clear playWhenReady; raising it
        // back to RESUMED must start playback again.
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(tv, Lifecycle.State.STARTED).commitNow()
        assertFalse(player.playWhenReady)
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(tv, Lifecycle.State.RESUMED).commitNow()
        waitUntil { player.isPlaying }

        // A screen on top and back: the view is made again and plays on.
        main.replaceFragment(LunchDepositFragment.newInstance())
        waitUntil { !tv.isResumed }
        main.onBackPressed()
        waitUntil { tv.isResumed && tv.binding.player.player?.isPlaying == true }

        // Switches to landscape and passes the updated configuration to the activity, which must
        // hide the toolbar.
        RuntimeEnvironment.setQualifiers("+land")
        main.onConfigurationChanged(main.resources.configuration)
        assertEquals(View.GONE, main.binding.toolbar.visibility)
        // System UI follows the player's controls: hidden with them, shown with them, along with
        // the back button.
        tv.binding.player.hideController()
        assertFalse(main.isSystemUIVisible())
        tv.binding.player.showController()
        assertTrue(main.isSystemUIVisible())
        assertEquals(View.VISIBLE, tv.binding.back.visibility)
    }

    @Test
    fun backsOutWithoutAStreamUrl() {
        // Without municipalityTvUrl the screen has no stream to play.
        server.data.getAsJsonObject("municipality").remove("municipalityTvUrl")
        val main = launchApp()
        var opened = false
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // Once true, opened stays true, so later resumes of other fragments cannot reset
                // it.
                opened = opened || f is MunicipalityTvFragment
            }
        }, false)
        main.openTv()
        // The TV screen was shown and then left on its own, back to the dashboard with an empty
        // stack.
        waitUntil { opened && main.currentFragment is DashboardFragment }
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }
}
