/*
 * Checks the news list against the shared test server: paging, pull-to-refresh, a failed refresh,
 * category filtering and news notifications. The server's JSON "articles" array is edited in place
 * before each action, so later loads see the change. The list's content is read as article ids
 * from the adapter's current list. Refresh is started by calling the SwipeRefreshLayout's own
 * listener, as a swipe would.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonPrimitive
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ArticlesFragmentTest {

    private fun MainActivity.openNews(): ArticlesFragment {
        (currentFragment as DashboardFragment).openModule(MenuModule.ARTICLES)
        // Waits for the first page, so callers can read ids right away.
        waitUntil { (currentFragment as? ArticlesFragment)?.ids()?.isNotEmpty() == true }
        return currentFragment as ArticlesFragment
    }

    private fun ArticlesFragment.ids() = (binding.list.adapter as ArticlesAdapter).currentList.map(Article::id)

    /**
     * SwipeRefreshLayout has no public call that fires its listener, so the registered one is read
     * through reflection and invoked directly.
     */
    private fun ArticlesFragment.refresh() = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(binding.swipeRefresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }

    /**
     * Rows get view holders only once laid out, so the list scrolls first and waits for the holder
     * before clicking it.
     */
    private fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theListShowsTheServersArticlesNewestFirstPageAfterPage() {
        val articles = server.data.getAsJsonArray("articles")
        // Adds 20 copies of the fourth article with ids 100 to 119, each created one day after the
        // previous, so a higher id is a newer copy.
        repeat(20) { i ->
            articles.add(articles[3].asJsonObject.deepCopy().apply {
                addProperty("id", 100 + i)
                addProperty("created", "2026-11-%02d 10:00:00".format(i + 1))
            })
        }
        val news = launchApp().openNews()
        // The first page holds 20 rows: ids 1 to 5, then the copies newest first, 119 down to 105.
        assertEquals(listOf(1L, 2, 3, 4, 5) + (119L downTo 105), news.ids())

        // Scrolling far past the end loads the next page, which appends the last five copies, 104
        // to 100, for 25 rows.
        news.binding.list.scrollBy(0, 100_000)
        waitUntil { news.ids().size == 25 }
        assertEquals(listOf(1L, 2, 3, 4, 5) + (119L downTo 100), news.ids())

        // A newer article with id 6 is added; the refresh reloads from the first page, so the list
        // goes back to 20 rows with 6 on top.
        articles.add(articles[0].asJsonObject.deepCopy().apply {
            addProperty("id", 6)
            addProperty("created", "2026-12-15 08:00:00")
        })
        news.refresh()
        waitUntil { news.ids().first() == 6L }
        assertEquals(20, news.ids().size)

        // The server breaks off: the list stays, and the error is told as on the other screens.
        server.data.add("articles", JsonPrimitive(0))
        news.refresh()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(news.getString(R.string.error_no_connection), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // After the failed refresh the list keeps the 20 rows it already showed.
        assertEquals(20, news.ids().size)
    }

    @Test
    fun aCategoryNarrowsTheListAndAllClearsIt() {
        val main = launchApp()
        val news = main.openNews()
        // The toolbar button opens the category filter, which lists four rows.
        main.binding.toolbarExtra.performClick()
        waitUntil { (main.currentFragment as? ArticleCategoryFilterFragment)?.binding?.list?.adapter?.itemCount == 4 }
        (main.currentFragment as ArticleCategoryFilterFragment).binding.list.clickRow(3)
        waitUntil { main.currentFragment === news && news.ids() == listOf(3L) }

        main.binding.toolbarExtra.performClick()
        waitUntil { (main.currentFragment as? ArticleCategoryFilterFragment)?.binding?.list?.adapter?.itemCount == 4 }
        (main.currentFragment as ArticleCategoryFilterFragment).binding.list.clickRow(0)
        waitUntil { main.currentFragment === news && news.ids() == listOf(1L, 2, 3, 4, 5) }
    }

    @Test
    fun aNewsNotificationOpensItsArticleAndAnUnknownOneTellsSo() {
        // A notification arrives as extras with type "News" and the id as a string; MainActivity
        // shows the news list and starts the detail with the article as a parcel.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", "News").putExtra("id", "3")).setup()
        val main = controller.get()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(3L, shadowOf(main).nextStartedActivity.getParcelableExtra<Article>("article")!!.id)
        val news = main.currentFragment as ArticlesFragment

        // newIntent delivers a second notification to the running activity; the same news fragment
        // stays in place.
        controller.newIntent(Intent().putExtra("type", "News").putExtra("id", "2"))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(2L, shadowOf(main).nextStartedActivity.getParcelableExtra<Article>("article")!!.id)
        assertEquals(news, main.currentFragment)

        // An id the server does not know ends in a dialog showing the server's error text.
        controller.newIntent(Intent().putExtra("type", "News").putExtra("id", "99"))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("A kérés nem teljesíthető (-32004).", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
