/*
 * Drives the galleries screen from the dashboard under Robolectric and checks its paging against
 * the server's JSON image list, which each test grows before the screen opens. Loading is
 * asynchronous, so every step polls the adapter's item count or the refresh spinner with waitUntil
 * before it asserts. Scrolling to the last item is what asks for the next page. The refresh
 * listener is taken from SwipeRefreshLayout by reflection and called directly, which restarts
 * paging from the first page. In the failure test, the throwing getGalleries handler is installed
 * only around the scroll, and server.mediaMethods() runs in a finally block even if the wait
 * fails.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.server.StandInServer
import hu.peltafen.onkormanyzatom.server.mediaMethods
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GalleriesFragmentTest {

    /** 20 more images than the seed's, older than those: two pages of 20 and 4. */
    private fun addImages() = (1..20).forEach { i ->
        server.data.getAsJsonArray("images").add(JsonObject().apply {
            // Ids run from 101 to 120 as i goes from 1 to 20.
            addProperty("id", 100 + i)
            addProperty("width", 40)
            addProperty("height", 30)
            addProperty("url", "files/media/image1.png")
            addProperty("thumbnail", "files/media/image1.png")
            // Dates fall as i rises: i = 1 gives 1765000000 - 1 and i = 20 gives 1765000000 - 20,
            // so the added images have distinct, strictly ordered dates.
            addProperty("date", 1765000000 - i)
        })
    }

    private fun openGalleries(): Pair<MainActivity, GalleriesFragment> {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.GALLERIES)
        // openModule switches screens asynchronously, so the cast below is only done once the
        // galleries fragment is on top.
        waitUntil { main.currentFragment is GalleriesFragment }
        return main to main.currentFragment as GalleriesFragment
    }

    /**
     * Reads the count from the adapter rather than from laid-out children, so it includes items
     * not yet on screen; the !! fails the test if no adapter is set.
     */
    private fun GalleriesFragment.count() = binding.recyclerView.adapter!!.itemCount

    /**
     * Moving to the last position, count() - 1, is what makes the screen request the following
     * page.
     */
    private fun GalleriesFragment.scrollToEnd() = binding.recyclerView.scrollToPosition(count() - 1)

    @Test
    fun pagesThroughTheServersImagesRestartsOnRefreshAndOpensAnImage() {
        addImages()
        val (main, galleries) = openGalleries()
        // The first page holds 20 items.
        waitUntil { galleries.count() == 20 }
        galleries.scrollToEnd()
        // The second page adds the remaining 4, for 20 + 4 = 24. The spinner must also have
        // stopped, so the next scroll is not swallowed by a load still running.
        waitUntil { galleries.count() == 24 && !galleries.binding.swipeRefresh.isRefreshing }
        galleries.scrollToEnd()
        // The lambda sleeps 50 ms and returns true, so this is a fixed pause that gives any
        // further page request time to land. The count must still be 24, showing that nothing past
        // the end was appended.
        waitUntil { Thread.sleep(50); true }
        assertEquals(24, galleries.count())

        server.data.getAsJsonArray("images").add(JsonObject().apply {
            addProperty("id", 200); addProperty("width", 40); addProperty("height", 40)
            addProperty("url", "files/media/image3.png"); addProperty("thumbnail", "files/media/image3.png")
            addProperty("date", 1765600000)
        })
        galleries.binding.recyclerView.scrollToPosition(0)
        // SwipeRefreshLayout keeps its listener in the private field mListener. Invoking it runs
        // the same refresh a pull gesture would, without simulating the gesture.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(galleries.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // The refresh drops the 24 loaded items and loads one fresh page of 20.
        waitUntil { galleries.count() == 20 && !galleries.binding.swipeRefresh.isRefreshing }
        val list = galleries.binding.recyclerView
        val images = (list.adapter as GalleriesAdapter).currentList
        // Id 200 carries the latest date, 1765600000, so it comes first.
        assertEquals(200L, images.first().id)
        waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The expected URL is looked up by the child's adapter position, because child 0 need not
        // be item 0.
        assertEquals(images[list.getChildAdapterPosition(list.getChildAt(0))].url, intent.getStringExtra(ImageFullscreenActivity.IMAGE_URL))
        val image = Robolectric.buildActivity(ImageFullscreenActivity::class.java, intent).setup().get()
        // The fullscreen activity, built from the same intent, must end up with the image loaded
        // into its view.
        waitUntil { image.binding.image.drawable != null }
    }

    @Test
    fun aFailedPageShowsTheServersMessageAndKeepsWhatWasLoaded() {
        addImages()
        val (_, galleries) = openGalleries()
        waitUntil { galleries.count() == 20 }
        // From here every getGalleries call fails with this error code and message, which the
        // screen must show as a toast.
        server.method("getGalleries") { throw StandInServer.RpcError(-32000, "A galéria most nem érhető el") }
        try {
            galleries.scrollToEnd()
            waitUntil { ShadowToast.getTextOfLatestToast() == "A galéria most nem érhető el" }
        } finally {
            server.mediaMethods()
        }
        // The page loaded before the failure stays, and the spinner is off.
        assertEquals(20, galleries.count())
        assertFalse(galleries.binding.swipeRefresh.isRefreshing)
        // Per its name, fromRemote is false after the failed request.
        assertFalse(galleries.activityViewModels().galleries.value!!.fromRemote)
    }

    /**
     * ViewModelProvider keyed on the activity returns the instance the fragment shares, not a new
     * one.
     */
    private fun GalleriesFragment.activityViewModels() =
        androidx.lifecycle.ViewModelProvider(requireActivity()).get(GalleriesViewModel::class.java)
}
