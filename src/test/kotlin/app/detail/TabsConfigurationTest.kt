/*
 * Checks that removing the extras tab from three added tabs keeps the other two under their
 * original keys. A second removal leaves the next index at 3.
 */
package app.detail

import org.junit.Assert.assertEquals
import org.junit.Test

class TabsConfigurationTest {
    @Test
    fun removeExtrasTabDropsOnlyTheExtrasTabAndKeepsLiveKeys() {
        val tabs = TabsConfiguration()
        listOf("episodesTab", "extrasTab", "detailsTab").forEach(tabs::addTab)
        tabs.removeExtrasTab()
        assertEquals(mapOf(0 to "episodesTab", 2 to "detailsTab"), tabs.tabs)
        assertEquals(2, tabs.tabCount)
        tabs.removeExtrasTab()
        assertEquals(3, tabs.nextIndex)
    }
}
