/*
 * Renders one page of the details tab pager for a movie when pageVariant is 0, or for a show
 * otherwise: the page index selects a tab name from the view state's tab configuration, and the
 * name selects the extras, episodes or four-section layout. Callbacks given to the content are
 * kept in the composition through rememberedValue and rebuilt only when a key passed to
 * composer.changed differs, so recompositions reuse the same object. Each branch opens a
 * replaceable group and closes it before leaving, and the nested remember groups close in the same
 * order they open.
 */
package app.moviedetail

import app.ui.details.BaseDetailsViewState
import app.showdetail.ShowDetailViewState
import app.showdetail.EpisodeClickHandler
import app.showdetail.ShowDetailContent
import app.showdetail.ShowDetailSectionLambda
import app.contract.DetailsAction
import app.utils.paddingModifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp

/**
 * viewState is untyped and cast by pageVariant to MovieDetailViewState or ShowDetailViewState, so
 * a mismatched pair fails with a cast error during composition.
 */
@Suppress("UNCHECKED_CAST")
class TabPagerLambda(
    private val viewState: Any?,
    private val baseDetailsViewState: BaseDetailsViewState,
    private val onUserAction: (DetailsAction) -> Unit,
    private val changedFlags: Int,
    private val pageVariant: Int,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * pageIndex must be a valid index into the tabs list of the chosen state, otherwise the lookup
     * throws.
     */
    fun renderPage(pagerScope: PagerScope, pageIndex: Int, composer: Composer) {
        when (pageVariant) {
            0 -> {
                val state = viewState as MovieDetailViewState
                // A movie has two layouts: the tab named extrasTab, and every other tab name,
                // which gets the four-section layout.
                if (state.tabsConfiguration.tabs[pageIndex] == "extrasTab") {
                    composer.startReplaceableGroup(1082010597)
                    // The extras layout gets 48 dp top padding, the section layout 24 dp.
                    val modifier = paddingModifier(composer).padding(top = 48.dp)
                    // Loading shows only while the base state loads without a user-list error; for
                    // example isLoading true with isUserListError true gives false.
                    val isLoading = baseDetailsViewState.isLoading && !baseDetailsViewState.isUserListError
                    val isLoadingExtras = state.isLoadingExtras
                    val trailersAndExtras = state.movie.trailersAndExtras
                    val isLoadingNextPage = state.isLoadingNextPageOfExtras
                    // Remembered callback, recreated only when onUserAction changes
                    composer.startReplaceableGroup(1157296644)
                    val actionChanged = composer.changed(onUserAction)
                    var onLoadMoreExtras = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet, so the first
                    // composition always creates the callback and later ones reuse it unless
                    // onUserAction changed.
                    if (actionChanged || onLoadMoreExtras === Composer.Empty) {
                        onLoadMoreExtras = { action: DetailsAction -> onUserAction(action) }
                        composer.updateRememberedValue(onLoadMoreExtras)
                    }
                    composer.endReplaceableGroup()
                    // Receives the merged trailers and extras list that MovieLoadResultHandler
                    // builds and the next-page flag that it clears.
                    ExtrasSection(
                        modifier = modifier,
                        isLoading = isLoading,
                        isLoadingExtras = isLoadingExtras,
                        asset = trailersAndExtras,
                        isLoadingNextPage = isLoadingNextPage,
                        onLoadMoreExtras = onLoadMoreExtras as (DetailsAction) -> Unit,
                        composer = composer,
                        changed = 32768,
                        changed1 = 0,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1082011211)
                    // Each slot is a DetailSectionLambda over the same state with indices 0 to 3,
                    // wrapped by composableLambda under its own fixed key so it keeps its identity
                    // across recompositions.
                    TabsSectionContent(
                        paddingModifier(composer).padding(top = 24.dp),
                        composableLambda(composer, 313019727, true, DetailSectionLambda(state, 0)),
                        composableLambda(composer, 859412368, true, DetailSectionLambda(state, 1)),
                        composableLambda(composer, 1405805009, true, DetailSectionLambda(state, 2)),
                        composableLambda(composer, 1952197650, true, DetailSectionLambda(state, 3)),
                        composer,
                        28080,
                        0,
                    )
                    composer.endReplaceableGroup()
                }
            }

            else -> {
                val show = viewState as ShowDetailViewState
                // A show has three layouts keyed by tab name: episodesTab, extrasTab, and any
                // other name.
                val currentTab = show.tabsConfiguration.tabs[pageIndex]
                when (currentTab) {
                    "episodesTab" -> {
                        composer.startReplaceableGroup(-2126039452)
                        val modifier = paddingModifier(composer)
                        val isLoading = baseDetailsViewState.isLoading &&
                            !baseDetailsViewState.isUserListError
                        val currentQuality = baseDetailsViewState.showQuality
                        // Remembered callbacks, recreated only when their keys change
                        composer.startReplaceableGroup(511388516)
                        // Non-short-circuit or makes both changed calls run on every pass, so both
                        // keys are stored and compared each time; with || a true first result
                        // would skip storing the second key.
                        val toggleKeysChanged =
                            composer.changed(baseDetailsViewState) or composer.changed(onUserAction)
                        var onToggleSeasonSelectorClick = composer.rememberedValue()
                        if (toggleKeysChanged || onToggleSeasonSelectorClick === Composer.Empty) {
                            // The same handler type is built with 0 here and 1 below, so the two
                            // remembered callbacks differ only in that argument.
                            onToggleSeasonSelectorClick = EpisodeClickHandler(
                                baseDetailsViewState,
                                onUserAction,
                                0,
                            )
                            composer.updateRememberedValue(onToggleSeasonSelectorClick)
                        }
                        composer.endReplaceableGroup()
                        // Each remembered callback gets its own group, so the three are stored and
                        // keyed independently.
                        composer.startReplaceableGroup(511388516)
                        val upNextKeysChanged =
                            composer.changed(baseDetailsViewState) or composer.changed(onUserAction)
                        var onLoadUpNextContentClick = composer.rememberedValue()
                        if (upNextKeysChanged || onLoadUpNextContentClick === Composer.Empty) {
                            onLoadUpNextContentClick = EpisodeClickHandler(
                                baseDetailsViewState,
                                onUserAction,
                                1,
                            )
                            composer.updateRememberedValue(onLoadUpNextContentClick)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1157296644)
                        val actionChanged = composer.changed(onUserAction)
                        var onEpisodeClick = composer.rememberedValue()
                        if (actionChanged || onEpisodeClick === Composer.Empty) {
                            // Takes no argument and always sends DetailsAction.EpisodeClick, so
                            // only onUserAction is a key.
                            onEpisodeClick = { onUserAction(DetailsAction.EpisodeClick) }
                            composer.updateRememberedValue(onEpisodeClick)
                        }
                        composer.endReplaceableGroup()
                        // changed keeps bits 7 to 9 of changedFlags moved up three places:
                        // changedFlags 128 gives 1024, which survives the mask, while 6 gives 48
                        // and the mask yields 0.
                        ShowDetailContent(
                            modifier = modifier,
                            currentQuality = currentQuality,
                            isLoading = isLoading,
                            viewState = show,
                            onToggleSeasonSelectorClick = onToggleSeasonSelectorClick as (Any?) -> Unit,
                            onLoadUpNextContentClick = onLoadUpNextContentClick as (Any?) -> Unit,
                            onEpisodeClick = onEpisodeClick as () -> Unit,
                            composer = composer,
                            changed = (changedFlags shl 3) and 7168,
                            changed1 = 0,
                        )
                        composer.endReplaceableGroup()
                    }

                    "extrasTab" -> {
                        composer.startReplaceableGroup(-2126038102)
                        val modifier = paddingModifier(composer).padding(top = 48.dp)
                        val isLoading = baseDetailsViewState.isLoading &&
                            !baseDetailsViewState.isUserListError
                        val isLoadingExtras = show.isLoadingExtras
                        // The show state names its paging flag isLoadingNextPageOfAssets, unlike
                        // the movie's isLoadingNextPageOfExtras, and its extras list sits under
                        // show.show.
                        val isLoadingNextPage = show.isLoadingNextPageOfAssets
                        val trailersAndExtras = show.show.trailersAndExtras
                        composer.startReplaceableGroup(511388516)
                        val keysChanged =
                            composer.changed(onUserAction) or composer.changed(baseDetailsViewState)
                        var onLoadMoreExtras = composer.rememberedValue()
                        if (keysChanged || onLoadMoreExtras === Composer.Empty) {
                            // This handler is built from onUserAction and the base state without a
                            // selector argument, and is re-created when either of them changes.
                            onLoadMoreExtras = EpisodeClickHandler(
                                onUserAction,
                                baseDetailsViewState,
                            )
                            composer.updateRememberedValue(onLoadMoreExtras)
                        }
                        composer.endReplaceableGroup()
                        ExtrasSection(
                            modifier = modifier,
                            isLoading = isLoading,
                            isLoadingExtras = isLoadingExtras,
                            asset = trailersAndExtras,
                            isLoadingNextPage = isLoadingNextPage,
                            onLoadMoreExtras = onLoadMoreExtras as (Any?) -> Unit,
                            composer = composer,
                            changed = 32768,
                            changed1 = 0,
                        )
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        composer.startReplaceableGroup(-2126036923)
                        // Same four-slot layout and 24 dp padding as the movie branch, but each
                        // slot is a ShowDetailSectionLambda over the show state.
                        TabsSectionContent(
                            paddingModifier(composer).padding(top = 24.dp),
                            composableLambda(composer, 2100931879, true, ShowDetailSectionLambda(show, 0)),
                            composableLambda(composer, 1589919720, true, ShowDetailSectionLambda(show, 1)),
                            composableLambda(composer, 1078907561, true, ShowDetailSectionLambda(show, 2)),
                            composableLambda(composer, 567895402, true, ShowDetailSectionLambda(show, 3)),
                            composer,
                            28080,
                            0,
                        )
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }

    /**
     * The pager calls this for each composed page; all choice of content happens in renderPage.
     */
    override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, changed: Int) {
        renderPage(pagerScope, pageIndex, composer)
    }
}
