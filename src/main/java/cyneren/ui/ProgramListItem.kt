/*
 * Renders the program at the given index through the supplied item lambda. The index must lie
 * within the bounds of programs, or the list lookup throws.
 */
package cyneren.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tv.accedo.elevate.domain.model.Program

@Composable
fun LazyItemScope.ProgramListItem(
    programs: List<Program>,
    itemContent: @Composable LazyItemScope.(program: Program) -> Unit,
    index: Int,
) {
    itemContent(programs[index])
}
