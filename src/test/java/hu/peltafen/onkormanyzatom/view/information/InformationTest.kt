/*
 * Exercises the information screens: the list of groups, the sub-lists a group opens, and the
 * detail activity an item opens, all fed from the server's information data. The helpers read
 * titles straight from InformationAdapter's current list. They click a row only once its view
 * holder is bound, since binding follows the list update asynchronously. The navigation test runs
 * with native graphics so that tapLink can turn a link's text offset into a real screen point and
 * dispatch a touch there. Navigation is checked both by the fragment on top and by the title held
 * in MainActivity's binding.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class InformationTest {

    /**
     * Reads the submitted list rather than the views, so titles of rows not yet laid out are
     * included.
     */
    private fun RecyclerView.titles() = (adapter as InformationAdapter).currentList.map { it.title }

    private fun RecyclerView.click(title: String) {
        // indexOf gives -1 for a title that is not listed; no view holder then ever appears for
        // that position, and the wait below never succeeds.
        val position = titles().indexOf(title)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun TextView.tapLink(url: String) {
        val text = text as Spanned
        val span = text.getSpans(0, text.length, URLSpan::class.java).first { it.url == url }
        // Targets the middle of the span, away from both edges: a link from offset 10 to 20 is hit
        // at offset 15.
        val offset = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2
        val line = layout.getLineForOffset(offset)
        // Layout coordinates are relative to the text, so the view's total padding is added to get
        // view coordinates.
        val x = layout.getPrimaryHorizontal(offset) + totalPaddingLeft
        // Vertical centre of the line that contains the offset.
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + totalPaddingTop
        // A down followed by an up at the same point forms a tap. Both events use time 0 and no
        // meta state.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }

    private fun openInformation(): Pair<MainActivity, InformationFragment> {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.INFORMATIONS)
        waitUntil { main.currentFragment is InformationFragment }
        val fragment = main.currentFragment as InformationFragment
        // Waits for the first load, so callers get a non-empty list.
        waitUntil { fragment.binding.list.titles().isNotEmpty() }
        return main to fragment
    }

    @Test
    fun theListShowsTheServersGroupsAndRefreshes() {
        val (main, information) = openInformation()
        // The groups are in the order the server lists them.
        assertEquals(listOf("Ügyintézés", "Egészségügy"), information.binding.list.titles())
        assertEquals(main.getString(R.string.informations_title), main.binding.title)
        waitUntil { information.binding.list.findViewHolderForAdapterPosition(1) != null }
        // The first child of row 1's view holds that row's title text.
        assertEquals("Egészségügy", (information.binding.list.findViewHolderForAdapterPosition(1)!!.itemView as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })

        server.data.getAsJsonArray("information").add(JsonObject().apply {
            addProperty("id", 3)
            addProperty("title", "Oktatás")
            // The new group has an empty items array.
            add("items", com.google.gson.JsonArray())
        })
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(information.binding.swipeRefresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // The refreshed list has the two groups plus the new one, 2 + 1 = 3.
        waitUntil { information.binding.list.titles().size == 3 }
    }

    /** Native graphics lay the text out for real, so a tap lands on its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGroupOpensItsSubListWithItsTitleAndAnItemItsDetail() {
        val (main, information) = openInformation()
        information.binding.list.click("Ügyintézés")
        waitUntil { main.currentFragment is SubInformationFragment }
        val group = main.currentFragment as SubInformationFragment
        assertEquals("Ügyintézés", main.binding.title)
        assertEquals(listOf("Polgármesteri Hivatal", "Ügyfélfogadás"), group.binding.list.titles())

        group.binding.list.click("Ügyfélfogadás")
        // The !== check tells the newly pushed SubInformationFragment apart from the one already
        // shown, since both have the same class.
        waitUntil { main.currentFragment !== group && main.currentFragment is SubInformationFragment }
        assertEquals("Ügyfélfogadás", main.binding.title)
        assertEquals(listOf("Adóiroda", "Anyakönyvi iroda"), (main.currentFragment as SubInformationFragment).binding.list.titles())
        // Back pops the nested list and restores the first group's title.
        main.onBackPressed()
        waitUntil { main.currentFragment === group }
        assertEquals("Ügyintézés", main.binding.title)

        group.binding.list.click("Polgármesteri Hivatal")
        // This entry starts the detail activity instead of pushing another list.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InformationDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(InformationDetailActivity::class.java, intent).setup().get()
        assertEquals("Polgármesteri Hivatal", detail.binding.title.text.toString())
        assert(detail.binding.content.text.startsWith("Fő tér 1.\nTelefon: +36 26 555 0100"))
        // Collects the URLs of all URLSpans in the content, so the phone, mail and web links can
        // be compared as one list.
        val links = (detail.binding.content.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }.map { it.url }
        assertEquals(listOf("tel:+36265550100", "mailto:hivatal@onkormanyzat.example", "https://onkormanyzat.example/hivatal"), links)

        // Each tap opens the link tapped.
        listOf("tel:+36265550100", "https://onkormanyzat.example/hivatal").forEach { url ->
            detail.binding.content.tapLink(url)
            // Each tap must start an activity whose data string is the tapped URL. The mailto link
            // is only checked as a span, not tapped.
            assertEquals(url, shadowOf(detail).nextStartedActivity?.dataString)
        }
    }
}
