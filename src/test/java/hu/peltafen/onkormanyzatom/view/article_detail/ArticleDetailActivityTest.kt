/*
 * Drives the article detail screen the way a user reaches it, from the dashboard's news list,
 * against the shared test server. Robolectric starts no activities by itself, so each step takes
 * the intent that the previous screen started and builds the next activity from it. The image
 * viewer, image pager, audio stream and YouTube full screen are all reached this way. The YouTube
 * round trip starts the full screen for a result and feeds that result back with receiveResult, so
 * both players' trackers can be compared. The server's JSON data also records the view stat that
 * the detail posts.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.util.getIdFromYoutubeUrl
import hu.peltafen.onkormanyzatom.view.articles.ArticlesAdapter
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.StreamFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.VideoStateContract
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

    /**
     * Rows get view holders only once laid out on screen, so the list scrolls first and waits for
     * the holder before clicking it.
     */
    private fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens the news from the dashboard and taps the article with the id. */
    private fun openArticle(id: Long): ArticleDetailActivity {
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.ARTICLES)
        // The news list loads asynchronously; the row lookup below needs at least one loaded item.
        waitUntil { ((main.currentFragment as? ArticlesFragment)?.binding?.list?.adapter?.itemCount ?: 0) > 0 }
        val list = (main.currentFragment as ArticlesFragment).binding.list
        // The row is chosen by article id, not by position, so this does not depend on how the
        // list is sorted.
        list.clickRow((list.adapter as ArticlesAdapter).currentList.indexOfFirst { it.id == id })
        // setup() takes the detail through create, start and resume, as Android would after the
        // tap.
        return Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Checks the target class before building the activity, so a tap that opened the wrong screen
     * fails here; nextStartedActivity also removes the intent from the queue.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Advances the main looper's clock and runs everything due in that time, which is how the
     * player's position moves forward in these tests.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theDetailShowsItsArticleAndCountsTheView() {
        val detail = openArticle(1)
        // Children 1 and 2 of the scroll content are the category and the title text views.
        val texts = (1..2).map { (detail.binding.scrollContent.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Közérdekű", "Elkezdődött a főtér felújítása"), texts)
        // The month word is left open in the pattern, so the check does not depend on how the
        // month name is written.
        assertTrue(detail.binding.date.text.matches(Regex("2026\\. \\S+ 14\\.")))
        assertEquals("Nyárig tart a munka a Fő téren.", detail.binding.lead.text.toString())
        assertTrue(detail.binding.article.isVisible)
        assertFalse(detail.binding.youtubeContainer.isVisible || detail.binding.streamContainer.isVisible)
        // Opening the detail posts one view stat to the server; the wait is for exactly one entry.
        waitUntil { server.data.getAsJsonArray("stats")?.size() == 1 }
        val stat = server.data.getAsJsonArray("stats")[0].asJsonObject
        assertEquals("NEWS" to 1L, stat["type"].asString to stat["id"].asLong)

        detail.binding.image.performClick()
        val image = follow(detail, ImageFullscreenActivity::class.java)
        // The header image opens the single-image viewer with the article's image URL on the
        // server.
        assertEquals(server.baseUrl + "files/article1.png", image.imageUrl)
        // The progress bar is hidden only after the image load ends.
        waitUntil { image.binding.progressBar.visibility == View.GONE }
    }

    @Test
    fun anImageOpensFullScreenAndSeveralInThePagerAtTheTappedOne() {
        val detail = openArticle(1)
        waitUntil { detail.binding.imagesContainer.isVisible }
        // Article 1 has two images, so tapping the second opens the pager, positioned at index 1.
        detail.binding.images.clickRow(1)
        val pager = follow(detail, MultiImageFullscreenActivity::class.java)
        waitUntil { pager.binding.pager.adapter?.itemCount == 2 }
        assertEquals(1, pager.binding.pager.currentItem)

        // Article 5 has a single image, which opens the single viewer instead, and it has no
        // article body but has an audio stream.
        val single = openArticle(5)
        waitUntil { single.binding.imagesContainer.isVisible }
        single.binding.images.clickRow(0)
        assertEquals(server.baseUrl + "files/article2.png", follow(single, ImageFullscreenActivity::class.java).imageUrl)
        assertFalse(single.binding.article.isVisible)
        assertTrue(single.binding.streamContainer.isVisible)
        single.binding.fakeStreamView.performClick()
        assertEquals(server.baseUrl + "files/news/stream.aac", follow(single, StreamFullscreenActivity::class.java).intent.getStringExtra(StreamFullscreenActivity.URL))
    }

    @Test
    fun theYoutubeFullScreenRoundTripComesBackWhereItLeft() {
        val detail = openArticle(3)
        // The video id is read from the article's YouTube link once the player is set up, so the
        // test waits for it before playing.
        waitUntil { detail.youtubeTracker.videoId == "UbGUK_e_5QA" }
        detail.youtubePlayer.play()
        // Five seconds of clock bring the inline tracker to second 5.
        idle(5)
        detail.binding.youtubePlayer.performClick()
        // The full screen is started for a result; the same request intent is needed again below
        // to deliver that result.
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        val full = Robolectric.buildActivity(YoutubeFullscreenActivity::class.java, request).setup().get()
        waitUntil { full.youtubeTracker.videoId != null }
        // The full screen starts from the inline player's state: second 5, still playing.
        assertEquals(5 to "PLAYING", full.youtubeTracker.currentSecond.toInt() to full.youtubeTracker.state.name)
        full.youtubePlayer.seekTo(30f)
        // Seeking to 30 and two more seconds of clock bring the full screen to second 32.
        idle(2)
        full.findViewById<View>(R.id.player).performClick()
        assertTrue(full.isFinishing)
        // Hands the full screen's result back to the detail, as Android does when the started
        // activity finishes.
        shadowOf(detail).receiveResult(request, shadowOf(full).resultCode, shadowOf(full).resultIntent)
        waitUntil { detail.youtubeTracker.currentSecond >= 32f }
        // The inline player continues from the full screen's position and state.
        assertEquals(32 to "PLAYING", detail.youtubeTracker.currentSecond.toInt() to detail.youtubeTracker.state.name)
    }

    @Test
    fun aFullScreenVideoWithoutAStateGivesNoResultAndTheInlinePlayerStaysPut() {
        // Built without an intent, the full screen has no video state; it shows a dialog, and
        // dismissing it finishes with RESULT_CANCELED.
        val full = Robolectric.buildActivity(YoutubeFullscreenActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { full.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(full).resultCode)

        val state = VideoState("UbGUK_e_5QA", false, 12)
        // createIntent keeps the state it was given in the contract, so a cancelled result with no
        // intent still returns that state and the inline player stays where it was.
        val contract = VideoStateContract().apply { createIntent(RuntimeEnvironment.getApplication(), state) }
        assertEquals(state, contract.parseResult(Activity.RESULT_CANCELED, null))
        // A contract made anew with the recreated screen knows no state.
        assertNull(VideoStateContract().parseResult(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun aYoutubeIdIsReadFromEveryFormOfLink() {
        listOf("https://youtu.be/UbGUK_e_5QA", "https://www.youtube.com/watch?feature=share&v=UbGUK_e_5QA", "https://www.youtube.com/embed/UbGUK_e_5QA?rel=0")
            .forEach { assertEquals(it, "UbGUK_e_5QA", getIdFromYoutubeUrl(it)) }
        // A channel link carries no video id and gives null.
        assertNull(getIdFromYoutubeUrl("https://www.youtube.com/channel/UC123"))
    }
}
