/*
 * Checks that MainActivity starts on the dashboard with the server's data, that the toolbar title
 * follows the screen on top, and how the activity handles notification intents carrying a type and
 * an id. Screens and data load asynchronously, so each step waits with waitUntil before it
 * asserts. A change to the server's JSON is picked up by calling the swipe-refresh listener, which
 * is taken from the private mListener field by reflection.
 */
package hu.peltafen.onkormanyzatom.view.main

import android.content.Intent
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheDashboardWithTheServersData() {
        val main = launchApp()
        val dashboard = main.currentFragment as DashboardFragment
        // Both the first article and the weather must be bound before their fields are read.
        waitUntil { dashboard.binding.firstArticle.article != null && dashboard.binding.weather != null }
        assertEquals("4°", dashboard.binding.temperature.text.toString())
        assertEquals("Elkezdődött a főtér felújítása", dashboard.binding.firstArticle.article!!.title)
        // The municipality's modules are loaded, and the TV module is switched on.
        assertTrue(MunicipalityDBHelper.modules!!.municipalityTv)
        assertEquals(main.getString(R.string.dashboard_title), main.binding.title)

        // The new temperature shows only after the refresh below.
        TestMunicipality.server.data.getAsJsonObject("weather").addProperty("temperature", 9)
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(dashboard.binding.swipeRefresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitUntil { dashboard.binding.temperature.text.toString() == "9°" }
    }

    @Test
    fun theTitleFollowsTheScreenOnTop() {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(hu.peltafen.onkormanyzatom.data.model.MenuModule.LUNCH_DEPOSIT)
        waitUntil { main.currentFragment is LunchDepositFragment }
        assertEquals(main.getString(R.string.lunch_deposit_title), main.binding.title)
        main.onBackPressed()
        waitUntil { main.currentFragment is DashboardFragment }
        assertEquals(main.getString(R.string.dashboard_title), main.binding.title)
    }

    @Test
    fun ignoresANotificationWithoutAValidId() {
        // Three invalid ids in turn: missing, empty, and not a number. None may push a screen, so
        // the back stack stays at 0.
        listOf(null, "", "tizenkettő").forEach { id ->
            val intent = Intent().putExtra("type", "News").apply { id?.let { putExtra("id", it) } }
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            waitUntil { main.currentFragment is DashboardFragment }
            assertTrue(main.supportFragmentManager.backStackEntryCount == 0)
        }
    }

    @Test
    fun aNotificationOverAnotherScreenOpensItsTargetOnAnEmptiedStack() {
        // The controller is kept so that a new intent can be delivered to the running activity
        // later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        waitUntil { main.currentFragment is DashboardFragment }
        (main.currentFragment as DashboardFragment).openModule(hu.peltafen.onkormanyzatom.data.model.MenuModule.LUNCH_DEPOSIT)
        waitUntil { main.currentFragment is LunchDepositFragment }

        // Delivers a notification while the lunch deposit screen is on top.
        controller.newIntent(Intent().putExtra("type", "News").putExtra("id", "3"))
        // The article activity is started for id 3, parsed from the string extra "3".
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(3L, shadowOf(main).nextStartedActivity.getParcelableExtra<Article>("article")!!.id)
        // Runs pending main-looper work, so the fragment transactions triggered by the intent are
        // done before the stack is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.currentFragment is ArticlesFragment)
        // The lunch deposit entry is gone: a single entry remains, with the articles screen on
        // top.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }
}
