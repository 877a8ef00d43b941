/*
 * Checks DashboardPreferences on a fresh install: articles and events are pinned first with the
 * other slots empty, and the premium flag is unset (null). It then checks that click counts grow
 * per module and that logout clears them.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import hu.peltafen.onkormanyzatom.data.model.MenuModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DashboardPreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pinsTwoTopModulesAndCountsClicksUntilLogout() {
        val pinned = DashboardPreferences.getPinnedModules(context)
        assertEquals(listOf(MenuModule.ARTICLES, MenuModule.EVENTS), pinned.take(2))
        assertTrue(pinned.drop(2).all { it == null })
        assertNull(DashboardPreferences.getIsPremiumEnabled(context))

        DashboardPreferences.onModuleClicked(context, MenuModule.GALLERIES)
        DashboardPreferences.onModuleClicked(context, MenuModule.GALLERIES)
        assertEquals(2, DashboardPreferences.getClickCount(context, MenuModule.GALLERIES))
        assertEquals(0, DashboardPreferences.getClickCount(context, MenuModule.RADIO))

        // Logout is expected to reset the counts, so GALLERIES goes from 2 back to 0.
        DashboardPreferences.logout(context)
        assertEquals(0, DashboardPreferences.getClickCount(context, MenuModule.GALLERIES))
    }
}
