/*
 * Lays out the show detail page and wires its callbacks to ShowDetailViewModel. The view model's
 * baseState and showState flows are collected at the top and feed every child. Effects keyed on
 * them load the show, trigger auto-play, forward errors and fetch extras the first time that tab
 * opens. EpisodeList and EpisodeRow render the selected season. SeasonSelector and SeasonItem form
 * a full-screen dialog whose visibility is kept in the view model's state and changed through
 * latestState.update. Playing an episode, like the action bar, goes through onPlayClicked and
 * onDetailsAction.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.details.ExtrasSection
import app.details.TabsRow
import app.details.TabsSectionContent
import app.showdetail.PlayNextEpisodeLambda
import app.showdetail.ShowDetailContent
import app.showdetail.ShowDetailViewModel
import app.showdetail.ShowDetailViewState
import app.showdetail.copy
import app.theme.AppTheme
import app.ui.details.BaseDetailsViewState
import app.ui.details.DetailsBackdrop
import app.ui.details.DetailsLoadError
import app.ui.details.OnResume
import app.components.ErrorView
import app.ui.details.DetailsHeader
import app.ui.details.DetailsScaffold
import app.ui.details.tabNames
import app.ui.isTablet
import app.ui.details.onPlayClicked
import app.ui.movie.onDetailsAction
import br.com.sbt.mais.R
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.SupplementaryMedia
import tv.accedo.elevate.domain.model.Image as AssetImage

/**
 * The show detail page: the header and action bar of DetailsScaffold, then the tabs: episodes (the
 * season selector and the selected season's episodes with their progress), extras and details.
 */
@Composable
fun ShowDetailScreen(
    viewModel: ShowDetailViewModel,
    onNavUp: () -> Unit,
    openPlayer: (Any?) -> Unit,
    onError: (Any?) -> Unit,
    onLoginClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onGoToCatalogClicked: () -> Unit,
) {
    // The State holders themselves are kept because PlayNextEpisodeLambda is given the holders,
    // not the values. The delegated vals below are what the rest of the screen reads.
    val baseStateHolder = viewModel.baseState.collectAsState()
    val showStateHolder = viewModel.showState.collectAsState()
    val baseState by baseStateHolder
    val showState by showStateHolder
    // Each new showState recomposes the screen, so show and the lambdas built from it are
    // refreshed together.
    val show = showState.show

    // The show, its seasons, My List and watch-next load for the active profile (again when it changes).
    LaunchedEffect(baseState.activeProfile) { viewModel.loadShow() }

    // Back on the page (resumed): the profile again, then the selected season's watch progress.
    OnResume(viewModel) { viewModel.refresh() }

    // Auto-play of the episode to watch next (PlayNextEpisodeLambda).
    LaunchedEffect(baseState.isError, baseState.isLoading, show.id, showState.shouldTriggerAutoPlay, showState.watchNextEpisode) {
        // The effect restarts whenever any of its five keys changes, for example when loading
        // finishes or watchNextEpisode arrives. A restart cancels the previous run, and the new
        // run invokes the auto-play lambda with this coroutine scope.
        PlayNextEpisodeLambda(baseStateHolder, showStateHolder, openPlayer, viewModel, null).invoke(this, null)
    }
    // The effect is keyed on errorType alone, so each distinct error is forwarded once. It also
    // runs on first composition: a null errorType then forwards nothing, but clearDialog is still
    // called.
    LaunchedEffect(baseState.errorType) {
        baseState.errorType?.let(onError)
        viewModel.clearDialog()
    }

    // An error flag alone does not replace the page while loading is still under way. Only a
    // finished load with an error shows ErrorView, whose retry reloads the show and whose
    // secondary button goes to the catalogue.
    if (baseState.isError && !baseState.isLoading) {
        ErrorView(DetailsLoadError, false, { viewModel.loadShow() }, onGoToCatalogClicked, secondaryLabel = R.string.details_error_catalog)
        // The early return skips the scaffold, the tabs and the season dialog. Because the
        // remember below is then not composed, selectedTab starts again at 0 when the page comes
        // back from the error.
        return
    }

    // selectedTab is an index into this list of names. getOrNull keeps a stale index harmless if
    // the list shrinks.
    val tabs = showState.tabsConfiguration.tabs.tabNames()
    var selectedTab by remember { mutableIntStateOf(0) }
    LaunchedEffect(selectedTab, tabs) {
        // Extras load lazily, only when the extras tab is selected, the show has none yet and none
        // are loading. Returning to the tab after a load does not refetch, because the list is
        // then non-empty.
        if (tabs.getOrNull(selectedTab) == "extrasTab" && show.trailersAndExtras.isEmpty() && !showState.isLoadingExtras) {
            viewModel.loadNextTrailersPage()
        }
    }
    // An episode plays through the same gate as the play button.
    val playEpisode: (Episode) -> Unit = { episode ->
        onPlayClicked(baseState, { action ->
            onDetailsAction(action, baseState, show, { it }, openPlayer, onNavUp, onLoginClicked, onRegisterClicked, {}, {},
                viewModel::showContentBlocking, viewModel::clearDialog)
        }) { openPlayer(viewModel.toMedia(episode)) }
    }

    // The asset for an action falls back from watchNextEpisode to the selected season's first
    // episode, and then to the show itself when the season has no episodes. toMedia converts only
    // episodes, and the openPlayer wrapper drops a null media, so the show as asset never reaches
    // the player through these two.
    DetailsScaffold(
        state = baseState,
        onUserAction = { action ->
            // Play opens the episode to watch next, else the selected season's first episode.
            val nextEpisode = showState.watchNextEpisode ?: showState.selectedSeason.episodes.firstOrNull()
            onDetailsAction(action, baseState, nextEpisode ?: show,
                toMedia = { asset -> if (asset is Episode) viewModel.toMedia(asset) else null },
                openPlayer = { media -> if (media != null) openPlayer(media) },
                onNavUp = onNavUp, onLoginClicked = onLoginClicked, onRegisterClicked = onRegisterClicked,
                share = { viewModel.shareManager.shareAsset(show) },
                toggleMyList = { viewModel.toggleMyList(it, show) },
                showBlocked = viewModel::showContentBlocking,
                closeBlocked = viewModel::clearDialog,
                trailer = show.trailer,
            )
        },
        headerContent = { DetailsHeader(baseState, onBack = onNavUp) },
        bodyContent = {
            TabsRow(tabs, selectedTab, onTabSelected = { selectedTab = it })
            when (tabs.getOrNull(selectedTab)) {
                // An index with no matching tab name, for example when no tabs are configured,
                // renders no body.
                null -> Unit
                "episodesTab" -> EpisodeList(
                    viewState = showState,
                    isLoading = baseState.isLoading && !baseState.isUserListError,
                    onToggleSeasonSelector = { visible ->
                        viewModel.latestState.update { it.copy(isSeasonSelectorDialogVisible = visible) }
                    },
                    onLoadMore = { viewModel.loadNextEpisodePage() },
                    onEpisodeClick = playEpisode,
                )
                "extrasTab" -> ExtrasSection(
                    isLoading = baseState.isLoading && !baseState.isUserListError,
                    isLoadingExtras = showState.isLoadingExtras,
                    asset = show.trailersAndExtras,
                    isLoadingNextPage = showState.isLoadingNextPageOfAssets,
                    onExtraClick = { openPlayer(SupplementaryMedia(it.updateAssetWithParentAssetInfo(parentAsset = show))) },
                    onLoadMoreExtras = { viewModel.loadNextTrailersPage() },
                )
                else -> TabsSectionContent(
                    titleAndDescription = { ShowDetailContent(showState, 0)() },
                    parentalRating = { ShowDetailContent(showState, 1)() },
                    metadata = { ShowDetailContent(showState, 2)() },
                    audioAndSubtitles = { ShowDetailContent(showState, 3)() },
                )
            }
        },
    )

    // Dialog visibility lives in the view model's state, not in local state. Both a dismiss and a
    // season choice clear the flag through latestState.update.
    if (showState.isSeasonSelectorDialogVisible) {
        SeasonSelector(
            selectedSeasonId = showState.selectedSeason.id,
            seasons = show.seasons,
            onDismiss = { viewModel.latestState.update { it.copy(isSeasonSelectorDialogVisible = false) } },
            onSeasonSelected = { season ->
                viewModel.selectSeason(season)
                viewModel.latestState.update { it.copy(isSeasonSelectorDialogVisible = false) }
            },
        )
    }
}

/** The episodes tab: the season selector button, then the season's episode rows and "more". */
@Composable
fun EpisodeList(
    viewState: ShowDetailViewState,
    isLoading: Boolean,
    onToggleSeasonSelector: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onEpisodeClick: (Episode) -> Unit,
) {
    // Every branch below reads this selected season's title, episodes and episodeCount.
    val season = viewState.selectedSeason
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // With more than one season, the title becomes a button that opens the selector. With a
        // single season it is plain text, and it is left out when empty.
        if (viewState.show.seasons.size > 1) {
            TextButton(onClick = { onToggleSeasonSelector(true) }) {
                Text(text = season.title, style = MaterialTheme.typography.titleMedium)
                Icon(painterResource(R.drawable.chevron_down), contentDescription = null, modifier = Modifier.size(40.dp))
            }
        } else if (season.title.isNotEmpty()) {
            Text(text = season.title, style = MaterialTheme.typography.titleMedium)
        }
        // A spinner replaces the list while the page loads, or while the first page of episodes
        // loads and none are shown yet. return@Column leaves only the season title above it.
        if (isLoading || (viewState.isLoadingEpisodes && season.episodes.isEmpty())) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            return@Column
        }
        // Each episode is followed by a divider, the last one included.
        season.episodes.forEach { episode ->
            EpisodeRow(episode, onClick = { onEpisodeClick(episode) })
            HorizontalDivider(color = AppTheme.colors.backgroundTertiary)
        }
        // The footer shows a spinner while more episodes load. Otherwise it shows the load-more
        // button only while episodeCount exceeds the loaded episodes: 24 episodes with 12 loaded
        // shows it, 24 with 24 does not.
        if (viewState.isLoadingEpisodes) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else if (season.episodeCount > season.episodes.size) {
            TextButton(onClick = onLoadMore, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // The label reuses the extras load-more string.
                Text(stringResource(R.string.details_extras_load_more))
            }
        }
    }
}

/** One episode: its image (with the rating over it and the watch progress under it), number, title and description. */
@Composable
fun EpisodeRow(episode: Episode, onClick: () -> Unit) {
    // The whole row is clickable, so a tap on the image or on the text plays the episode.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The image column's width depends on the device: 190dp on tablets, 128dp on phones. The
        // text column takes the rest through weight(1f).
        Column(modifier = Modifier.width(if (isTablet()) 190.dp else 128.dp)) {
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.alternativeBackground)) {
                // The thumbnail is drawn only when its URL is non-empty. Otherwise the box's
                // alternative background shows through.
                val image = episode.images.getImage(AssetImage.Type.Thumbnail)
                if (image.url.isNotEmpty()) {
                    DetailsBackdrop(image, contentDescription = null, modifier = Modifier.fillMaxSize())
                }
                // The rating icon is drawn only when fromValue returns a rating for the episode's
                // rating and descriptor strings; null draws none.
                ParentalRating.fromValue(episode.parentalRatingString, episode.contentDescriptorString)?.let { rating ->
                    Image(painterResource(rating.icon), null, Modifier.padding(4.dp).size(20.dp).align(Alignment.TopStart))
                }
            }
            // Unwatched episodes, with progress 0, get no bar. Other values are clamped to 0..1,
            // so 1.3 draws a full bar.
            if (episode.watchedProgress > 0f) {
                LinearProgressIndicator(
                    progress = { episode.watchedProgress.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().height(4.dp),
                    color = AppTheme.colors.accentSecondary,
                    trackColor = AppTheme.colors.backgroundTertiary,
                )
            }
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // An episode number of 0 or less is treated as absent, and its label is skipped.
            if (episode.episodeNumber > 0) {
                Text(stringResource(R.string.details_episode_number, episode.episodeNumber), style = MaterialTheme.typography.bodySmall)
            }
            // Titles are cut to two lines and descriptions to three, each ending with an ellipsis.
            Text(episode.title, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall)
            if (episode.description.isNotEmpty()) {
                Text(episode.description, maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The full-height season picker: one option per season (the selected one highlighted) and a close button. */
@Composable
fun SeasonSelector(
    selectedSeasonId: String,
    seasons: List<Season>,
    onDismiss: () -> Unit,
    onSeasonSelected: (Season) -> Unit,
) {
    // With usePlatformDefaultWidth false, the dialog fills the whole screen instead of taking the
    // platform's dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).systemBarsPadding()) {
            // The 56dp top padding keeps the first season below the close button, which is drawn
            // over the list.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 56.dp)) {
                // LazyColumn keys must be unique, so each season in the list needs a distinct id.
                items(seasons, key = { it.id }) { season ->
                    SeasonItem(season, isSelected = season.id == selectedSeasonId, onClick = { onSeasonSelected(season) })
                    HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.backgroundTertiary)
                }
            }
            // The close button is drawn after the list so that it sits on top. It calls the same
            // onDismiss as the dialog's dismiss request.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.details_back))
            }
        }
    }
}

/** One season option of the picker. */
@Composable
fun SeasonItem(season: Season, isSelected: Boolean, onClick: () -> Unit) {
    // The selected season is bold in the on-background colour; the others are normal weight in the
    // tertiary accent. The padding comes after clickable, so the 22dp sits inside the tap area and
    // enlarges it.
    Text(
        text = season.title,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(22.dp),
        color = if (isSelected) AppTheme.colors.colorOnBackground else AppTheme.colors.accentTertiary,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.titleMedium,
    )
}
