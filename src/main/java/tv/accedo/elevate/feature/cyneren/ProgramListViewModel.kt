/*
 * Keeps a program guide's state in one MutableStateFlow, which uiStateFlow and viewState also
 * expose. loadCyneRen marks the guide as loading and then runs LoadCyneRenAction with this model
 * for each pairing of the repository's channel flow with the current profile. selectChannel resets
 * the chosen date to today and clears the programs. It then calls updateLiveProgram, which picks
 * the program running at a reference time and stores it with its index.
 */
package tv.accedo.elevate.feature.cyneren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppPreferencesFlow
import cyneren.ui.ProgramListViewState
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.flow.AppConfigFlowProvider
import app.flow.EpgRepository
import app.flow.loadAllFlow
import cyneren.ui.LoadCyneRenAction
import cyneren.ui.copy
import tv.accedo.elevate.domain.extension.findLive
import tv.accedo.elevate.domain.extension.getNowDateTime
import tv.accedo.elevate.domain.extension.toEpochMillis
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.account.Profile

class ProgramListViewModel(
    private val programSource: EpgRepository,
    private val channelRepository: AppConfigFlowProvider,
    private val userPreferences: AppPreferencesFlow
) : ViewModel() {
    /**
     * Captured once at construction. startOfDay, initialDateTime, startDateTime and the first
     * selectedDate all come from it, so they stay fixed while the model lives.
     */
    val nowDateTime = getNowDateTime()
    val uiState = MutableStateFlow(ProgramListViewState.DEFAULT)
    val uiStateFlow = uiState.asStateFlow()
    private val selectedDate = MutableStateFlow(nowDateTime.toLocalDate())
    @JvmField val currentProfile = MutableStateFlow(Profile())
    /**
     * This is the same MutableStateFlow instance as uiState, not a copy, so an update through
     * either name is seen through both.
     */
    @JvmField val viewState = uiState
    @JvmField val configurationRepository = channelRepository
    @JvmField val initialDateTime: LocalDateTime = nowDateTime
    @JvmField val startDateTime: LocalDateTime = nowDateTime
    /** Days the guide offers, from today. */
    @JvmField val daysCount: Long = 7
    @JvmField var availableDates: List<LocalDateTime> = emptyList()

    private val visibleHours: Long = 6
    private val startOfDay: LocalDateTime = nowDateTime.toLocalDate().atStartOfDay()
    private var channels: List<Channel> = emptyList()
    fun loadCyneRen(selectDefaultChannelId: String) {
        uiState.update {
            it.copy(
                loadingEpg = true
            )
        }
        // combine waits until both flows have emitted, then emits again whenever either does, so a
        // profile change reruns the action with the last channel value. Each call starts a further
        // collection in viewModelScope.
        combine(
            programSource.loadAllFlow,
            currentProfile
        ) { channels, profile ->
            LoadCyneRenAction(this, selectDefaultChannelId, null).invoke(channels, profile, null)
        }.launchIn(viewModelScope)
    }

    fun updateLiveProgram(channel: Channel, time: LocalDateTime) {
        // Keeps only programs whose start, read in the system time zone, falls on the date of
        // time. A program that starts at 23:30 the day before and runs past midnight is left out.
        val programs = channel.programList.filter {
            Instant.ofEpochMilli(it.startTime)
                .atZone(ZoneId.systemDefault()).toLocalDate() == time.toLocalDate()
        }
        // Today starts from the current moment, other days from their midnight.
        val currentTime = if (selectedDate.value.dayOfYear == nowDateTime.dayOfYear) {
            getNowDateTime().toEpochMillis()
        } else {
            selectedDate.value.atStartOfDay().toEpochMillis()
        }
        if (programs.isNotEmpty()) {
            val selectedProgram = programs.findLive(currentTime)
            if (selectedProgram != null) {
                uiState.update {
                    // indexOf searches the filtered list, which is the same list stored as
                    // programs, so the index lines up with it. A result of -1 falls back to 0.
                    val startingProgramIndex = programs.indexOf(selectedProgram).takeIf { it >= 0 } ?: 0
                    it.copy(
                        it.loadingEpg,
                        false,
                        false,
                        programs = programs,
                        selectedProgram = selectedProgram,
                        startingProgramIndex = startingProgramIndex,
                        isInitialized = true
                    )
                }
            } else {
                // No program covers the reference time, so loading ends while programs and the
                // selection stay unchanged; after selectChannel the list stays empty.
                uiState.update { it.copy(loadingPrograms = false) }
            }
        } else {
            uiState.update { it.copy(loadingPrograms = false) }
        }
    }

    fun selectChannel(index: Int) {
        val channelIndex = if (index < 0) 0 else index
        val channel = uiState.value.channels[channelIndex] as Channel
        selectedDate.update { startOfDay.toLocalDate() }
        uiState.update {
            it.copy(
                loadingPrograms = true,
                programs = emptyList<Any>(),
                selectedChannelIndex = channelIndex,
                scrollingDate = startOfDay.toLocalDate()
            )
        }
        // selectedDate was just set to today, so updateLiveProgram takes the current moment as its
        // reference rather than midnight.
        updateLiveProgram(channel, startOfDay)
    }
}
