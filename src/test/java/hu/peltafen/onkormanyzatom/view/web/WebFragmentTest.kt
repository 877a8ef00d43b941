/*
 * Follows the lunch deposit module into its two web pages under Robolectric and checks the toolbar
 * title, the loaded URL and how back is handled. To act as if the user had navigated inside a
 * page, the test pushes entries into the history of Robolectric's WebView shadow. On the first
 * page, system back must step through that history before leaving. On the second, the toolbar's
 * back button must leave at once even though there is history.
 */
package hu.peltafen.onkormanyzatom.view.web

import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    @Test
    fun aLunchOptionOpensItsPageWithItsTitleAndBackGoesThroughThePageHistoryFirst() {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.LUNCH_DEPOSIT)
        waitUntil { main.currentFragment is LunchDepositFragment }

        (main.currentFragment as LunchDepositFragment).binding.highSchool.performClick()
        waitUntil { main.currentFragment is WebFragment }
        assertEquals("Középiskolai ebédbefizetés", main.binding.title)
        val web = (main.currentFragment as WebFragment).binding.webView
        assertEquals("https://school-lunch.example", web.url)
        shadowOf(web).pushEntryToHistory(web.url)
        shadowOf(web).pushEntryToHistory("https://school-lunch.example/befizetes")

        main.onBackPressed()
        waitUntil { true }
        assertEquals("https://school-lunch.example", web.url)
        // Comparing the exact class checks that back only stepped back in the page and left the
        // fragment in place.
        assertEquals(WebFragment::class.java, main.currentFragment!!.javaClass)
        main.onBackPressed()
        waitUntil { main.currentFragment is LunchDepositFragment }

        (main.currentFragment as LunchDepositFragment).binding.menus.performClick()
        waitUntil { main.currentFragment is WebFragment }
        assertEquals("Étlapok", main.binding.title)
        val menus = (main.currentFragment as WebFragment).binding.webView
        shadowOf(menus).pushEntryToHistory(menus.url)
        shadowOf(menus).pushEntryToHistory("https://municipality.example/etlap.pdf")
        main.binding.back.performClick()
        waitUntil { main.currentFragment is LunchDepositFragment }
    }
}
