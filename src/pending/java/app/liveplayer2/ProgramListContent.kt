/*
 * Composes the live program list screen and switches between a ProgramListRefreshEffect and the
 * full list based on visibleState. In the list branch, a column always shows the live player. When
 * the screen is neither loading nor a placeholder, the column also adds a header, a spacer, a
 * j_2.H call, a catalog title, ProgramRails and a refresh button, and ProgramListOverlay is drawn
 * above the column. The column modifier, ProgramRails and the overlay all share lazyListState.
 */
package app.liveplayer2

import actions.ProgramListCallback
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import callbacks.FunctionCallback
import channels.ChannelInfo
import channels.PlayerUiState
import common.ProgramListSpacer
import common.isTablet
import components.AppButton
import components.LivePlayer
import app.error.ErrorDescriptor
import kotlin.jvm.internal.j_2
import measure.MeasureCallback
import modifiers.ListScrollElement
import player.PlayerCallback
import programlist.ProgramListHeader
import programlist.ProgramListOverlay
import rails.ProgramRails
import rails.RailsState
import screens.ProgramListRefreshEffect
import scroll.ScrollCallback
import theme.LocalColorPalette
import theme.defaultIconSize
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Every input comes from the caller. onRefresh is wrapped twice, once for the effect's close
 * action and once for the bottom button.
 */
@Composable
fun ProgramListContent(
    onRefresh: () -> Unit,
    visibleState: MutableState<Boolean>,
    programListViewModel: ProgramListViewModel,
    isPlaceholder: Boolean,
    lazyListState: ScrollState,
    onScroll: (Any?, Any?, Any?) -> Unit,
    onSelect: (Any?, Any?, Any?) -> Unit,
    loadState: State<PlayerUiState>,
    profile: Profile,
    onChannelSelected: ChannelInfo,
    playerViewModel: SBTLivePlayerViewModel,
    favorites: MutableIntState,
    selectedId: String,
    onNavigateBack: () -> Unit,
    onCatalogSelect: (Any?) -> Unit,
    onChannelClick: (Any?) -> Unit,
    itemContent: (Any?, Any?) -> Unit,
    contentState: State<RailsState>
) {
    // While visibleState is true, only the refresh effect is shown and none of the list is
    // composed.
    if (visibleState.value) {
        // The close wrapper is remembered with onRefresh as its key, so the same instance survives
        // recompositions until onRefresh changes.
        ProgramListRefreshEffect(
            ErrorDescriptor(3),
            onRetry = ProgramListCallback(2, programListViewModel, visibleState),
            onClose = remember(onRefresh) { FunctionCallback(onRefresh, 15) }
        )
    } else {
        Box(Modifier.fillMaxSize()) {
            val isLoading: Boolean = loadState.value.isLoading
            // Scrolling and the extra sections are only available outside of loading and placeholder mode.
            val scrollEnabled: Boolean = !isLoading && !isPlaceholder
            // ListScrollElement receives scrollEnabled, so its scroll handling gets the loading
            // and placeholder flags combined into one value.
            Column(
                Modifier.fillMaxSize()
                    .then(ListScrollElement(scrollEnabled, ScrollCallback(lazyListState, 8), null, 2))
            ) {
                // This is the same test as scrollEnabled, re-read from loadState. The header
                // appears only when loading and placeholder are both off.
                if (!loadState.value.isLoading && !isPlaceholder) {
                    ProgramListHeader()
                }
                LivePlayer(profile, onChannelSelected, playerViewModel)
                if (!loadState.value.isLoading && !isPlaceholder) {
                    // The measure callback is remembered per favorites state object, so passing a
                    // different favorites instance creates a new callback.
                    ProgramListSpacer(a.j(Modifier, remember(favorites) { MeasureCallback(favorites, 23) }))
                    // The VisibleStateCallback is remembered per visibleState instance, which
                    // keeps one wrapper across recompositions.
                    j_2.H(
                        programListViewModel,
                        selectedId,
                        PlayerCallback(playerViewModel, 5),
                        onNavigateBack,
                        remember(visibleState) { VisibleStateCallback(visibleState, 0) },
                        profile
                    )
                    val title: String = stringResource(br.com.sbt.mais.R.string.catalog_canais_title)
                    val iconSize = defaultIconSize()
                    // A single 40 dp value serves as both the title's top padding and the button's
                    // top padding.
                    val spacing = 40.dp
                    Text(
                        title,
                        modifier = Modifier.padding(start = iconSize, top = spacing, bottom = 16.dp),
                        color = LocalColorPalette.current.textPrimary,
                        style = MaterialTheme.typography.c
                    )
                    ProgramRails(lazyListState, contentState.value, onCatalogSelect, onChannelClick, itemContent)
                    // Tablets get 56 dp of bottom padding under the button and other devices get
                    // 48 dp. The top padding stays at 40 dp in both cases.
                    val buttonPadding = if (isTablet()) {
                        PaddingValues(top = spacing, bottom = 56.dp)
                    } else {
                        PaddingValues(top = spacing, bottom = 48.dp)
                    }
                    AppButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(buttonPadding),
                        onClick = remember(onRefresh) { FunctionCallback(onRefresh, 16) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LocalColorPalette.current.buttonBackground,
                            contentColor = LocalColorPalette.current.buttonContent
                        ),
                        content = programListButtonContent
                    )
                }
            }
            // The overlay is a Box child placed after the column, so it draws above the list
            // content. It is hidden during loading and placeholder mode.
            if (!loadState.value.isLoading && !isPlaceholder) {
                ProgramListOverlay(scrollState = lazyListState, onScroll = onScroll, onSelect = onSelect)
            }
        }
    }
}
