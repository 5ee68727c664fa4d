package tv.accedo.elevate.feature.cyneren

import androidx.compose.runtime.MutableState
import cyneren.ui.ProgramListViewState
import cyneren.ui.copy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.Program

/** The guide's state under the name the error dismiss (ActionInvoker) reads: the same flow as uiState. */
val ProgramListViewModel.state: MutableStateFlow<ProgramListViewState> get() = uiState

/**
 * A programme tap in the guide (SwitchLambda case 16): the programme becomes the selected one
 * before the sheet's flag is raised, so the sheet never shows a stale programme.
 */
@Suppress("UNCHECKED_CAST")
fun ProgramListViewModel.onProgramClick(program: Program, showProgramDetail: MutableState<*>) {
    uiState.update { it.copy(selectedProgram = program) }
    (showProgramDetail as MutableState<Boolean>).value = true
}
