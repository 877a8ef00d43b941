/*
 * Checks how GalleriesPagingConfig moves its key. After each page, the key drops to one below the
 * oldest image's date, so 800 gives 799. A page shorter than the page size of 2 ends paging, and
 * an empty page leaves the key as it was. reset restores the start key and turns paging back on.
 */
package hu.peltafen.onkormanyzatom.util

import hu.peltafen.onkormanyzatom.data.model.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GalleriesPagingConfigTest {
    private fun image(date: Long) = Image(date, 1, 1, "u", "t", date, null)

    @Test
    fun movesTheKeyBelowTheOldestImageUntilAShortPage() {
        val config = GalleriesPagingConfig(1000, 2)
        config.onUpdate(listOf(image(900), image(800)))
        assertEquals(799L, config.key)
        assertTrue(config.hasMoreItems)
        config.onUpdate(listOf(image(700)), 5L)
        assertEquals(699L, config.key)
        assertFalse(config.hasMoreItems)
        config.onUpdate(emptyList())
        assertEquals(699L, config.key)

        config.reset(1000)
        assertEquals(1000L, config.key)
        assertTrue(config.hasMoreItems)
    }
}
