/*
 * Drives the smart map through the app under Robolectric: the dashboard opens it, a category is
 * picked from the filter screen's list, and the map fragment's card list and markers are checked
 * against the test data. The private extensions share these steps and wait on fragment or view
 * state before each action, because screen changes and list layout land later.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartMapFragmentTest {

    /** Opens the smart map; it first asks for a category, and the one at [position] is picked. */
    private fun MainActivity.openSmartMap(position: Int): SmartMapFragment {
        // The map settings are set some time after launch, so the wait keeps the module from
        // opening before them.
        waitUntil { MunicipalityDBHelper.mapSettings != null }
        (currentFragment as DashboardFragment).openModule(MenuModule.SMART_MAP)
        return pickCategory(position)
    }

    private fun MainActivity.pickCategory(position: Int): SmartMapFragment {
        waitUntil { currentFragment is SmartMapFilterFragment }
        // The filter list is reached by position, as the first child of the screen's root view.
        val list = ((currentFragment as SmartMapFilterFragment).binding.root as ViewGroup).getChildAt(0) as RecyclerView
        list.clickRow(position)
        waitUntil { currentFragment is SmartMapFragment }
        return currentFragment as SmartMapFragment
    }

    private fun RecyclerView.clickRow(position: Int) {
        // A row has no view holder until the list lays it out, so the click waits for one.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun RecyclerView.titles(): List<String> {
        // Waiting until there is a child view for each adapter item makes the titles cover the
        // whole list.
        waitUntil { childCount == adapter!!.itemCount }
        return children.map { it.findViewById<TextView>(R.id.title).text.toString() }.toList()
    }

    /** The list's diff may land a few frames later. */
    private fun SmartMapFragment.assertListed(vararg titles: String) {
        val listed = { (binding.list.adapter as CityCardAdapter).currentList.map { it.getTitle() } }
        // A failed wait is swallowed so that the assertEquals below reports the expected and
        // actual lists.
        runCatching { waitUntil(2_000) { listed() == titles.toList() } }
        assertEquals(titles.toList(), listed())
    }

    /** Titles of the lone cards' markers; a cluster's marker has none. */
    private fun SmartMapFragment.markers() = binding.map.children.filterIsInstance<ImageView>().map { it.contentDescription?.toString() }.toList()

    @Test
    fun theMapAndTheListShowTheCardsOfTheChosenCategory() {
        // The favorite is saved before launchApp, so the app finds it already stored from the
        // start.
        Preferences.setFavoriteCityCard(RuntimeEnvironment.getApplication(), 104, true)
        val main = launchApp()
        val map = main.openSmartMap(3)
        map.assertListed("Művelődési Ház", "Helytörténeti Múzeum")
        waitUntil { map.markers().size == 2 }
        assertEquals(setOf("Művelődési Ház", "Helytörténeti Múzeum"), map.markers().toSet())

        // The fragment that pickCategory returns is dropped and the old map is checked, so the
        // same map instance must take the new category.
        map.onExtraClick()
        main.pickCategory(1)
        map.assertListed("Helytörténeti Múzeum")

        map.onExtraClick()
        main.pickCategory(0)
        map.assertListed("Városháza", "Művelődési Ház", "Sportcsarnok", "Helytörténeti Múzeum")
        waitUntil { map.markers().size == 3 }
        // Four cards give three markers: Városháza and Művelődési Ház share a cluster, whose null
        // title counts once in the set, and the other two stay lone markers.
        assertEquals(setOf(null, "Sportcsarnok", "Helytörténeti Múzeum"), map.markers().toSet())
    }

    @Test
    fun aClusterOpensWithItsCardsAndACardWithItsDetail() {
        val main = launchApp()
        val map = main.openSmartMap(0)
        waitUntil { map.markers().contains(null) }
        map.binding.map.children.first { it is ImageView && it.contentDescription == null }.performClick()
        waitUntil { main.currentFragment is SmartMapClusterFragment }
        val cards = ((main.currentFragment as SmartMapClusterFragment).binding.root as ViewGroup).getChildAt(1) as RecyclerView
        assertEquals(listOf("Városháza", "Művelődési Ház"), cards.titles())

        cards.clickRow(1)
        // Robolectric records the started intent instead of launching it, so the detail activity
        // is built from that intent by hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(102L, intent.getParcelableExtra<CityCard>(CityCardDetailActivity.CITY_CARD)!!.id)
        val detail = Robolectric.buildActivity(CityCardDetailActivity::class.java, intent).setup().get()
        assertEquals("Művelődési Ház", (detail.binding.scrollContent.getChildAt(1) as TextView).text.toString())
        assertEquals("Fő utca 5.", detail.binding.address.text.toString())
        assertEquals("Városi könyvtár", detail.binding.secondaryTitle.text.toString())
        detail.binding.web.performClick()
        // For this card the web button must start nothing, while the phone button dials its number
        // as a tel: URI.
        assertNull(shadowOf(detail).nextStartedActivity)
        detail.binding.phone.performClick()
        shadowOf(detail).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:+3626000002", it.dataString)
        }
        detail.binding.favorite.performClick()
        // The set holds only 102, so card 104, saved in the first test, must not carry over into
        // this one.
        assertEquals(setOf(102L), Preferences.getFavoriteCityCards(detail))
    }

    @Test
    fun backOnTheFirstFilterLeavesTheSmartMap() {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.SMART_MAP)
        waitUntil { main.currentFragment is SmartMapFilterFragment }
        main.onBackPressed()
        waitUntil { main.currentFragment is DashboardFragment }
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }
}
