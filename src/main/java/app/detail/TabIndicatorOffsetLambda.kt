/*
 * Draws a tab row indicator in the theme's accent color for a pager-backed tab row. Kind 0
 * positions it with the accompanist pager offset modifier driven by the page state. Any other kind
 * places it on the tab at currentPage, which needs at least as many tab positions as pages or the
 * indexing throws.
 */
package app.detail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import com.google.accompanist.pager.pagerTabIndicatorOffset

class TabIndicatorOffsetLambda(private val pagerState: PagerState, private val kind: Int) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) =
        when(kind) {
            0 -> TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = LocalAppColors.current.accent
            )
            else -> TabRowDefaults.Indicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) },
                color = LocalAppColors.current.accent
            )
        }
}
