/*
 * Checks the events list and event detail against the shared test server. Events are opened from
 * the dashboard, and the list counts as loaded once its swipe refresh stops. The detail is built
 * from the intent the main activity started, as Android would. Signing up with a headcount,
 * checking "my events", cancelling, and opening an event from a notification are covered. The
 * server's "eventStatuses" array records what the detail sent.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.content.Intent
import androidx.core.view.isVisible
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.signIn
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.event_detail.EventDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventsTest {

    private fun openEvents(main: MainActivity): EventsFragment {
        (main.currentFragment as DashboardFragment).openModule(MenuModule.EVENTS)
        // The list has loaded once the swipe refresh stops spinning.
        waitUntil { (main.currentFragment as? EventsFragment)?.binding?.swipeRefresh?.isRefreshing == false }
        return main.currentFragment as EventsFragment
    }

    /**
     * Titles in the adapter's order, as shown on screen.
     */
    private fun EventsFragment.titles() = (binding.recyclerView.adapter as EventsAdapter).currentList.map { it.title }

    /** Follows the detail the main activity started, as Android would. */
    private fun followDetail(main: MainActivity): EventDetailActivity {
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Toggles the "my events" filter and waits for the reload before reading titles.
     */
    private fun EventsFragment.showMine(): List<String> {
        binding.myEvents.performClick()
        waitUntil { !binding.swipeRefresh.isRefreshing }
        return titles()
    }

    @Test
    fun listsTheUpcomingEventsOfTheServer() {
        val events = openEvents(launchApp())
        assertEquals(listOf("Adventi vásár", "Újévi koncert"), events.titles())
        // The "my events" button is hidden while no one is signed in.
        assertTrue(!events.binding.myEvents.isVisible)
    }

    @Test
    fun goingWithAHeadcountMakesItMyEventAndNotGoingTakesItOff() {
        // Signing in before launch starts the app as a signed-in user, which going to an event
        // needs.
        signIn()
        val main = launchApp()
        val events = openEvents(main)
        waitUntil { events.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Row 1 is the second upcoming event.
        events.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = followDetail(main)
        assertEquals("Újévi koncert", detail.binding.event!!.title)

        // The first tap shows the headcount picker; the second tap sends the chosen count of 3.
        detail.binding.willGo.performClick()
        detail.binding.numberPicker.value = 3
        detail.binding.willGo.performClick()
        // Applies pending data-binding changes now, so the overlay and the disabled button are
        // seen while the request runs.
        detail.binding.executePendingBindings()
        assertTrue(detail.binding.contentOverlay.isVisible && !detail.binding.willGo.isEnabled)
        // The "won't go" button appears once the server has answered.
        waitUntil { detail.binding.wontGo.isVisible }
        detail.binding.executePendingBindings()
        assertTrue(!detail.binding.contentOverlay.isVisible && !detail.binding.numberPicker.isVisible)
        assertEquals(3, detail.binding.event!!.headcount)
        // The list fragment is still alive behind the detail, and the filtered list now holds this
        // event.
        assertEquals(listOf("Újévi koncert"), events.showMine())

        // Cancelling takes the event off "my events" and records a status of 2 on the server.
        detail.binding.wontGo.performClick()
        waitUntil { !detail.binding.wontGo.isVisible }
        assertEquals(emptyList<String>(), events.showMine())
        assertEquals(2, TestMunicipality.server.data.getAsJsonArray("eventStatuses")[0].asJsonObject["status"].asInt)
    }

    @Test
    fun aNotificationOpensItsEventAndASignedOutUserIsAskedToSignIn() {
        // A notification arrives as extras with type "Event" and the id as a string.
        val intent = Intent().putExtra("type", "Event").putExtra("id", "1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val detail = followDetail(main)
        // The main activity shows the events list beneath the opened detail.
        assertTrue(main.currentFragment is EventsFragment)
        assertEquals("Adventi vásár", detail.binding.event!!.title)
        assertEquals("Pilisvörösvár, Fő tér 1.", detail.binding.address.text.toString())

        detail.binding.willGo.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(detail.getString(R.string.should_be_logged_in_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // While signed out, the tap shows only the sign-in prompt: no headcount picker, and no
        // status is sent.
        assertTrue(!detail.binding.numberPicker.isVisible && TestMunicipality.server.data.getAsJsonArray("eventStatuses").size() == 0)
    }
}
