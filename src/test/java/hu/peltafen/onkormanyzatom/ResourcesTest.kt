/*
 * Checks that Robolectric loads the app's resources: the app name, and the CardView attribute and
 * style whose ids, taken from the library's R class, must resolve to their entry names.
 */
package hu.peltafen.onkormanyzatom

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun loadsTheAppsResourcesWithThePinnedCardViewIds() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Önkormányzatom", context.getString(R.string.app_name))
        assertEquals("cardBackgroundColor", context.resources.getResourceEntryName(androidx.cardview.R.attr.cardBackgroundColor))
        assertEquals("CardView", context.resources.getResourceEntryName(androidx.cardview.R.style.CardView))
    }
}
