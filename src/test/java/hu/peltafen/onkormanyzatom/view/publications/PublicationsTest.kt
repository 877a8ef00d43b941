/*
 * Covers the publications list's paging and refresh, the PDF reader's download-once caching with
 * the stats the server records, and the failure path that falls back to a kept file. openList
 * opens the module without signing in. read() runs an opening action, waits for
 * PublicationFragment, and then waits until either the viewer is fully opaque or a dialog is
 * showing. stats() counts the download records on the stub server.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PublicationsTest {

    private fun openList(): Pair<MainActivity, PublicationsFragment> {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.PUBLICATIONS)
        waitUntil { main.currentFragment is PublicationsFragment }
        return main to main.currentFragment as PublicationsFragment
    }

    private fun PublicationsFragment.titles() = (binding.list.adapter as PublicationsAdapter).currentList.map { it.title }

    /**
     * Gives 0 while the server has no "stats" array yet.
     */
    private fun stats() = server.data.getAsJsonArray("stats")?.size() ?: 0

    /** Opens the publication and waits until its PDF is shown or a dialog tells why not. */
    private fun MainActivity.read(open: () -> Unit): PublicationFragment {
        open()
        waitUntil { currentFragment is PublicationFragment }
        val fragment = currentFragment as PublicationFragment
        // The test treats an alpha of 1f as the PDF being shown.
        waitUntil { fragment.binding.pdfViewer.alpha == 1f || ShadowDialog.getLatestDialog()?.isShowing == true }
        return fragment
    }

    @Test
    fun theListShowsTheServersPublicationsPageByPageAndRefreshes() {
        // Adds 22 older items to the 3 in the seed, 25 in all. Their dates count down from 22 - i:
        // i = 0 gives 2025-01-22 and i = 21 gives 2025-01-01, so item 21 sorts last.
        repeat(22) { i ->
            server.data.getAsJsonArray("publications").add(JsonObject().apply {
                addProperty("id", 100 + i)
                addProperty("title", "Régi kiadvány $i")
                addProperty("pdf", "files/publications/kozlony-2026-12.pdf")
                addProperty("created", "2025-01-%02d 10:00:00".format(22 - i))
            })
        }
        val (main, list) = openList()
        // The first page holds 20 items.
        waitUntil { list.titles().size == 20 }
        // The three seeded publications sort ahead of the added 2025 ones.
        assertEquals(listOf("Városi Közlöny, 2026. december", "Hulladéknaptár 2027", "A képviselő-testület munkaterve"), list.titles().take(3))
        assertEquals(main.getString(R.string.publications_title), main.binding.title)
        val first = list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView
        // In a row, child 1 is the title and child 2 the formatted date.
        assertEquals("Városi Közlöny, 2026. december", (first as android.view.ViewGroup).getChildAt(1).let { (it as TextView).text.toString() })
        assertEquals("2026. 12. 10.", (first.getChildAt(2) as TextView).text.toString())

        // Scrolling to the last item of page one loads the next page: 20 + 5 = 25 items, with the
        // oldest added item at the end.
        list.binding.list.scrollToPosition(19)
        waitUntil { list.titles().size == 25 }
        assertEquals("Régi kiadvány 21", list.titles().last())

        // A change on the server side that only a reload can bring into the list.
        server.data.getAsJsonArray("publications")[1].asJsonObject.addProperty("title", "Hulladéknaptár 2027 (javított)")
        // Reads SwipeRefreshLayout's private mListener by reflection so a refresh can be triggered
        // without a swipe gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener
        // The list's end may still be asking for a next page, and a refresh meanwhile is dropped.
        waitUntil { refresh.onRefresh(); list.titles().size == 20 }
        // The refresh starts again from one 20-item page and carries the edited title.
        assertEquals("Hulladéknaptár 2027 (javított)", list.titles()[1])
    }

    @Test
    fun aPublicationIsDownloadedOnceIn72HoursAndShownWithItsTitle() {
        val (main, list) = openList()
        waitUntil { list.titles().size == 3 }
        // The row at position 1 is the publication the stats record below as id 2.
        val open = { list.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        val publication = main.read { open() }
        assertEquals(1f, publication.binding.pdfViewer.alpha)
        // Once the PDF is shown, the progress bar has been removed from the view tree.
        assertEquals(null, publication.binding.progressBar.parent)
        assertEquals("Hulladéknaptár 2027", main.binding.title)
        assertEquals(1, stats())
        server.data.getAsJsonArray("stats")[0].asJsonObject.let {
            assertEquals("PUBLICATION_DOWNLOAD", it["type"].asString)
            assertEquals(2, it["id"].asInt)
        }
        // The downloaded file is kept in publicationsDirectory.
        assert(File(publicationsDirectory(main), "hulladeknaptar-2027.pdf").exists())

        // Landscape hides the toolbar, and portrait shows it again.
        main.onConfigurationChanged(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertEquals(View.GONE, main.binding.toolbar.visibility)
        main.onConfigurationChanged(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        assertEquals(View.VISIBLE, main.binding.toolbar.visibility)

        main.onBackPressed()
        waitUntil { main.currentFragment is PublicationsFragment }
        waitUntil { list.binding.list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(1f, main.read { open() }.binding.pdfViewer.alpha)
        // Reopening the publication uses the stored file, so no second download stat is added.
        assertEquals(1, stats())
    }

    @Test
    fun aFailedDownloadFallsBackToTheKeptCopyOrShowsTheError() {
        val main = launchApp()
        // The extra path segment makes the stub server answer 404.
        val gone = Publication(9, "Elveszett", server.baseUrl + "files/publications/nincs/kozlony-2026-12.pdf", null, null)
        // replaceFragment opens the reader directly, without going through the list.
        val shown = main.read { main.replaceFragment(PublicationFragment.newInstance(gone)) }
        assertFalse(shown.binding.pdfViewer.alpha == 1f)
        assertEquals(main.getString(R.string.error_http, 404), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Dismissed so the next read() wait is not satisfied by this old dialog.
        ShadowDialog.getLatestDialog().dismiss()
        main.onBackPressed()
        waitUntil { main.currentFragment is DashboardFragment }

        // A copy older than 72 hours is downloaded again, and kept when the download fails.
        val kept = File(publicationsDirectory(main), "kozlony-2026-12.pdf")
        // The kept file has the same name as the failing URL's last segment, so the reader finds
        // it as its copy.
        File("stubs/server/files/publications/kozlony-2026-12.pdf").copyTo(kept)
        // 73 × 3,600,000 ms = 262,800,000 ms, one hour past 72 hours, which makes the copy stale
        // and triggers a new download.
        kept.setLastModified(System.currentTimeMillis() - 73 * 3600_000L)
        assertEquals(1f, main.read { main.replaceFragment(PublicationFragment.newInstance(gone)) }.binding.pdfViewer.alpha)
        // Two stats exist after the two attempts on this publication.
        assertEquals(2, stats())
    }
}
