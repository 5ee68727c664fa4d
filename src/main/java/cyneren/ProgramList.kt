package cyneren

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cyneren.ui.ProgramListItem
import cyneren.ui.ProgramListViewState
import cyneren.ui.ProgramRowItem
import tv.accedo.elevate.domain.model.Program

/**
 * What one page of the guide reads: the selected channel's page, whether its programmes are still
 * loading, the programmes of the day and the index of the one on air, scrolled to once loaded.
 */
data class ProgramListUiState(
    val selectedPage: Int,
    val isLoading: Boolean,
    val programs: List<Program>,
    val scrollIndex: Int?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun from(state: ProgramListViewState) = ProgramListUiState(
            selectedPage = state.selectedChannelIndex,
            isLoading = state.loadingEpg || state.loadingPrograms,
            programs = state.programs as List<Program>,
            scrollIndex = state.startingProgramIndex.takeIf { state.programs.isNotEmpty() },
        )
    }
}

/** The day's programmes of one channel, one row each; a tap hands the programme to [onClick]. */
@Composable
fun ProgramList(
    programs: List<Program>,
    modifier: Modifier,
    listState: LazyListState,
    onClick: (Program) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        items(programs.size, key = { index -> programs[index].id.ifEmpty { "$index" } + ":" + programs[index].startTime }) { index ->
            ProgramListItem(programs, { program -> ProgramRowItem(onClick, program) }, index)
        }
    }
}
