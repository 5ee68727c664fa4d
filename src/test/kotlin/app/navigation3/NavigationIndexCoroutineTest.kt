/*
 * Checks that NavigationIndexCoroutine writes into an int state the position of a route among
 * seven top-level items: its index, capped at 4, or -1 when no item has that route.
 */
package app.navigation3

import androidx.compose.runtime.mutableIntStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

class NavigationIndexCoroutineTest {
    private val items = listOf("a", "b", "c", "d", "e", "f", "g").map { TopLevelNavigationItem(page = Page(), route = it) }

    private fun selectedIndex(route: String): Int {
        // Starts at 9 so a state left unwritten would fail every assertion.
        val state = mutableIntStateOf(9)
        NavigationIndexCoroutine(items, route, state, null).invokeSuspend(Unit)
        return state.intValue
    }

    @Test
    fun selectedIndexIsTheRoutePositionCappedAtFourOrMinusOne() {
        assertEquals(1, selectedIndex("b"))
        // "g" sits at index 6 and is reported as 4.
        assertEquals(4, selectedIndex("g"))
        assertEquals(-1, selectedIndex("missing"))
    }
}
