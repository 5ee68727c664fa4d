/*
 * Suspending helper that springs a ScrollState back to offset zero.
 */
package app.liveplayer2

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

// Scrolls the list back to its start.
suspend fun CoroutineScope.programListRefreshJob(source: ScrollState) {
    // The delta is minus the current offset, so a value of 300 scrolls by -300.
    source.animateScrollBy((0 - source.value).toFloat(), SpringSpec())
}
