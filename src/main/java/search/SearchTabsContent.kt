/*
 * Builds the two pager tab labels by formatting a count into each tab's string resource.
 * tabIndexVideos fills the titles tab at index 0 and videoCount fills the videos tab at index 1,
 * and both tabs share the same pager state and scope.
 */
package search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import br.com.sbt.mais.R
import kotlinx.coroutines.CoroutineScope
import app.i18n.ResourceStrings

@Composable
internal fun SearchTabsContent(
    tabIndexVideos: Int,
    coroutineScope: PagerState,
    scope: CoroutineScope,
    videoCount: Int,
) {
    val titlesTabText = ResourceStrings.getResourceString(R.string.search_titles_tab)
    val titleString = String.format(titlesTabText, tabIndexVideos)
    showPagerTab(0, titleString, coroutineScope, scope)
    val videosTabText = ResourceStrings.getResourceString(R.string.search_videos_tab)
    val videoString = String.format(videosTabText, videoCount)
    showPagerTab(1, videoString, coroutineScope, scope)
}
