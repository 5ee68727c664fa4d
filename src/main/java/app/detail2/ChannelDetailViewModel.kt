/*
 * Holds the channel detail screen state on top of BaseChannelViewModel: the channel and program
 * live in state2, and the favorite flag goes to the base class. At construction,
 * observeChannelData shows loading, reads the active profile from the base state and collects the
 * repository's program flow for this channel and time window, copying each distinct emission into
 * state2 inside viewModelScope. applyMyListState pushes a My List change into both the base
 * favorite state and the shown program, and the companion gives static callers the same entry
 * point.
 */
package app.detail2

import androidx.lifecycle.viewModelScope
import app.flow.ChannelRepository
import app.flow.ListRepository
import app.ui.details.BaseChannelViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import share.ShareManager
import theme.ChannelTheme
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.cms.Page

class ChannelDetailViewModel(
    page: Page,
    val channelId: String,
    val contentId: String?,
    val startTime: Long,
    val endTime: Long,
    @JvmField var isFavorite: Boolean,
    listRepository: ListRepository,
    channelTheme: ChannelTheme,
    fallbackChannelTheme: ChannelTheme,
    private val channelRepository: ChannelRepository,
    val mediaRepository: ListRepository,
    val myListRepository: ListRepository,
    val shareManager: ShareManager,
): BaseChannelViewModel(channelId, page.colorsMap, listRepository, channelTheme, fallbackChannelTheme) {

    // Channel and program shown on this screen
    private val _state2 = MutableStateFlow(PlayerState.Initial)
    val state2: StateFlow<PlayerState> = _state2.asStateFlow()
    /**
     * This is the same MutableStateFlow as _state2, so anything written through it also appears in
     * state2.
     */
    @JvmField val mutableState2: MutableStateFlow<PlayerState> = _state2

    init {
        // The init block comes after _state2 is declared, so the flow already exists when the
        // first emission updates it.
        observeChannelData()
    }

    // Applies a My List change of the asset to the access flags and the shown program
    fun applyMyListState(asset: MediaAsset, isMyList: Boolean) {
        setFavoriteState(isMyList, false)
        // Keeps the channel and replaces only the program's favorite flag and myListInfo with the
        // asset's values.
        _state2.update {
            it.copy(
                program = _state2.value.program.copy(
                    isFavorite = isMyList,
                    myListInfo = asset.myListInfo
                )
            )
        }
    }

    // The names the detail2 loaders call: the programme through the base rating gate, the error state
    fun setProgram(program: Program, hasMainTrailer: Boolean) = updateAsset(program, hasMainTrailer)
    fun onLoadFailed() = showLoading()

    companion object {
        @JvmStatic fun updateMyListStatus(asset: MediaAsset, viewModel: ChannelDetailViewModel, isMyList: Boolean) = viewModel.applyMyListState(asset, isMyList)
    }

    fun observeChannelData() {
        showLoading()
        // The profile is read once, so a later profile change does not restart this query.
        val profile = state.value.activeProfile
        channelRepository.observeChannelProgram(
            profile,
            channelId,
            startTime,
            endTime,
            contentId
        ).distinctUntilChanged()
            .onEach { programState ->
                _state2.update {
                    it.copy(
                        channel = programState.channel,
                        program = programState.program
                    )
                }
            }
            .launchIn(viewModelScope)
    }

}
