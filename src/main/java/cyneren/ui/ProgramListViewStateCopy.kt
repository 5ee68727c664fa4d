package cyneren.ui

import java.time.LocalDate
import tv.accedo.elevate.domain.model.Program

/** Copy of the view state with the named fields replaced. */
fun ProgramListViewState.copy(
    loadingEpg: Boolean = this.loadingEpg,
    loadingPrograms: Boolean = this.loadingPrograms,
    isError: Boolean = this.isError,
    channels: List<*> = this.channels,
    selectedChannelIndex: Int = this.selectedChannelIndex,
    scrollingDate: LocalDate = this.scrollingDate,
    programs: List<*> = this.programs,
    selectedProgram: Program? = this.selectedProgram,
    startingProgramIndex: Int = this.startingProgramIndex,
    isInitialized: Boolean = this.isInitialized
) = ProgramListViewState(loadingEpg, loadingPrograms, isError, channels, selectedChannelIndex, scrollingDate, programs,
    selectedProgram, startingProgramIndex, isInitialized)
