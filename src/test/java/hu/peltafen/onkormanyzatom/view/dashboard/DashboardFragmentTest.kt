/*
 * Checks the dashboard's behaviour against the running app and the shared test server. A menu tile
 * opens its module and counts the click in DashboardPreferences. A module that needs signing in
 * offers to restart at the start screen without the splash. A pinned slot opens the module
 * chooser, where a module that is not turned on takes a vote and an available one is pinned. A
 * premium first article animates its image aside when opened and back on return. Tiles are clicked
 * on their ModuleView inside each row, scrolled into view first.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    /** Clicks the tile of the module in a list of module tiles, scrolling to it first. */
    private fun RecyclerView.clickModule(position: Int) {
        // Rows get view holders only once laid out, so the list scrolls to the row and waits for
        // its holder.
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        (findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ModuleView>(R.id.module_view)).performClick()
    }

    /**
     * Looks up the tile's position in the adapter's current list; indexOf gives -1 for a module
     * not shown.
     */
    private fun RecyclerView.clickModule(module: MenuModule) = clickModule((adapter as MenuAdapter).currentList.indexOf(module))

    private fun MainActivity.dashboard() = currentFragment as DashboardFragment

    @Test
    fun aMenuTileOpensItsModuleAndOneNeedingSignInAsksForIt() {
        val main = launchApp()
        main.dashboard().binding.menu.clickModule(MenuModule.LUNCH_DEPOSIT)
        waitUntil { main.currentFragment is LunchDepositFragment }
        // The click count is stored per module and starts at 1 after this single tap.
        assertEquals(1, DashboardPreferences.getClickCount(main, MenuModule.LUNCH_DEPOSIT))

        main.onBackPressed()
        waitUntil { main.currentFragment is DashboardFragment }
        // Questionnaires need signing in; the dialog's positive button finishes the main activity
        // and starts StartActivity.
        main.dashboard().binding.menu.clickModule(MenuModule.QUESTIONNAIRES)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.isFinishing }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component!!.className)
        // SKIP_SPLASH is set so the start screen opens without its splash.
        assertTrue(next.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
    }

    @Test
    fun aChosenModuleKeepsItsPinnedSlotAndAModuleNotTurnedOnTakesAVote() {
        val main = launchApp()
        // Pinned slot 0 opens the module chooser.
        main.dashboard().binding.pinnedModules.clickModule(0)
        waitUntil { main.currentFragment is SelectModuleFragment }
        val list = (main.currentFragment as SelectModuleFragment).binding.list
        // This list's index is used as the adapter position, so the chooser is expected to show
        // all modules except notAppearingModules, in enum order.
        val choices = MenuModule.values().filterNot { it in hu.peltafen.onkormanyzatom.util.notAppearingModules }

        // Parking is not turned on: the dialog's positive button sends a vote, and the feedback
        // area appears once the server has answered.
        list.clickModule(choices.indexOf(MenuModule.PARKING))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.positive).performClick()
        waitUntil { dialog.findViewById<android.view.View>(R.id.feedback_container).visibility == android.view.View.VISIBLE }
        assertEquals(MenuModule.PARKING.id, TestMunicipality.server.data.getAsJsonArray("votes")[0].asJsonObject["moduleId"].asInt)
        dialog.dismiss()

        // Publications is available, so choosing it pins it and returns to the dashboard.
        list.clickModule(choices.indexOf(MenuModule.PUBLICATIONS))
        waitUntil { main.currentFragment is DashboardFragment }
        // The slot shown first on screen is kept at index 2 of the stored pinned list.
        assertEquals(MenuModule.PUBLICATIONS, DashboardPreferences.getPinnedModules(main)[2])
        waitUntil { main.dashboard().binding.pinnedModules.findViewHolderForAdapterPosition(0) != null }
        val tile = main.dashboard().binding.pinnedModules.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ModuleView>(R.id.module_view)
        assertEquals(MenuModule.PUBLICATIONS, tile.module)
    }

    @Test
    fun aPremiumFirstArticleSlidesItsImageAsideToOpenAndBackOnReturn() {
        val main = launchApp()
        // Premium is turned on before the first article is bound, so the animated layout is used.
        DashboardPreferences.setIsPremiumEnabled(main, true)
        val article = main.dashboard().binding.firstArticle
        waitUntil { article.article != null }
        main.dashboard().binding.firstArticleContainer.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Before the detail starts, the image container has slid to the right edge (x equals the
        // root width minus its own width) and the shadow has faded to 0.
        assertEquals(article.root.width - article.imageContainer.width.toFloat(), article.imageContainer.x)
        assertEquals(0f, article.shadow.alpha)

        val fragments = main.supportFragmentManager
        // Capping at STARTED and then RESUMED pauses and resumes the fragment, as returning from
        // the detail would.
        fragments.beginTransaction().setMaxLifecycle(main.dashboard(), Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(main.dashboard(), Lifecycle.State.RESUMED).commitNow()
        // On resume the image slides back to x 0 and the shadow returns to full alpha.
        waitUntil { article.imageContainer.x == 0f && article.shadow.alpha == 1f }
    }
}
