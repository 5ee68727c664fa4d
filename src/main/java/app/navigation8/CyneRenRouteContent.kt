/*
 * Supplies composable screen content for a navigation route or a pager page, reading four untyped
 * slots whose meaning depends on mode. Mode 0 shows a category screen, mode 1 a program details
 * screen, and mode 2 one page of a program list pager. invoke dispatches on mode, casting its
 * receiver and argument to the types that mode expects. Slot types are only checked by casts at
 * use time, so a slot filled with the wrong type fails during composition, not at construction.
 */
package app.navigation8

import app.ui.components.TrackScreenView
import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import br.com.sbt.mais.R
import app.ui.screens.SearchPageViewModel as CategoryViewModel
import app.ui.screens.CategoryViewModelFactory
import app.di.ViewModelComponent
import categoryscreen.CategoryScreen
import dagger.hilt.android.EntryPointAccessors
import placeholders.programPlaceholderItems
import programdetails.ProgramDetailsScreen
import programdetails.ProgramDetailsViewModel
import programdetails.ProgramDetailsViewModelFactory
import programdetailsdi.ProgramDetailsViewModelFactoryProvider
import cyneren.ProgramList
import cyneren.ProgramListUiState
import theme.LocalAppColors
import tv.accedo.elevate.feature.cyneren.onProgramClick
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

/**
 * Content for mode 0 (category route), mode 1 (program details route) and mode 2 (a program guide pager page).
 */
class CyneRenRouteContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) {

    /**
     * Stores page in first, onEvent in second, onBack in third and onNavigate in fourth, with mode
     * 1.
     */
    constructor(page: Page, onBack: () -> Unit, onNavigate: Function1<*, Unit>, onEvent: Function1<*, Unit>) :
        this(page, onEvent, onBack, onNavigate, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderContent(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // invoke sends only modes 0 and 1 here, so the else branch serves mode 1.
        when (mode) {
            0 -> {
                val page = first as Page
                val title = second as String
                // A missing tag becomes an empty string, which leaves the query unchanged.
                val tag = navBackStackEntry.arguments?.getString("tag") ?: ""
                // For example, a query "q={{tag}}" with tag "news" becomes "q=news";
                // containerList[0] throws if the page has no containers.
                val query = if (tag.isEmpty()) {
                    page.containerList[0].query
                } else {
                    page.containerList[0].query.replace("{{tag}}", tag)
                }
                // The cast throws if the composition's context is not an Activity, such as a
                // wrapped context.
                val activity = LocalContext.current as Activity
                val assistedFactory = EntryPointAccessors
                    .fromActivity(activity, ViewModelComponent::class.java)
                    .elevateProvider.get()
                // Scoped to the back stack entry, so the view model lives as long as that
                // destination and each entry gets its own.
                val viewModel = viewModel<CategoryViewModel>(
                    viewModelStoreOwner = navBackStackEntry,
                    factory = CategoryViewModelFactory(assistedFactory, page, title, query, 0),
                    extras = navBackStackEntry.defaultViewModelCreationExtras,
                )
                // Generic casts are erased, so a wrong lambda type only fails when the screen
                // calls it.
                CategoryScreen(viewModel, third as () -> Unit, fourth as (Any?) -> Unit)
                TrackScreenView("Category", "category")
            }
            else -> {
                val page = first as Page
                val channelId = navBackStackEntry.arguments?.getString("channelId") ?: ""
                val programId = navBackStackEntry.arguments?.getString("programId") ?: ""
                // A missing or unreadable value falls back to 0 for both start and end.
                val start = runCatching { navBackStackEntry.arguments?.getLong("start") ?: 0L }.getOrElse { 0L }
                val end = runCatching { navBackStackEntry.arguments?.getLong("end") ?: 0L }.getOrElse { 0L }
                // Unlike mode 0, this scopes the view model to the current owner, keyed by
                // page.id, so a later navigation with the same page id reuses the existing
                // instance and its factory, with the new channelId, programId, start and end, is
                // not called.
                val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val activity = LocalContext.current as Activity
                val assistedFactory = EntryPointAccessors
                    .fromActivity(activity, ProgramDetailsViewModelFactoryProvider::class.java)
                    .programDetailsViewModelFactory()
                val viewModel = viewModel<ProgramDetailsViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    key = page.id,
                    factory = ProgramDetailsViewModelFactory(assistedFactory, page, channelId, programId, start, end),
                )
                // Passes third as the back action, fourth as the navigation callback and second as
                // the event callback, matching the secondary constructor's mapping.
                ProgramDetailsScreen(
                    viewModel,
                    third as () -> Unit,
                    fourth as (Any?) -> Unit,
                    second as (Any?) -> Unit,
                )
                TrackScreenView("Program Details", "details")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun pagerContent(scope: PagerScope, page: Int) {
        val state = second as State<ProgramListUiState>
        // Only the selected page, after loading finishes, shows real content; every other page,
        // and the selected one while loading, shows placeholders.
        if (page == state.value.selectedPage && !state.value.isLoading) {
            // An empty program list shows a centered no-content message instead of the list.
            if (state.value.programs.isEmpty()) {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    text = stringResource(R.string.epg_no_content_title),
                    fontSize = 18.sp,
                    style = MaterialTheme.typography.bodyLarge,
                    color = LocalAppColors.current.primaryText,
                    textAlign = TextAlign.Center,
                )
            } else {
                val listState = first as LazyListState
                val viewModel = third as ProgramListViewModel
                val selectedProgram = fourth as MutableState<*>
                ProgramList(
                    state.value.programs,
                    Modifier.fillMaxSize(),
                    listState,
                    { program -> viewModel.onProgramClick(program, selectedProgram) },
                )
                // Keyed on scrollIndex, so it relaunches only when the index changes; a null index
                // leaves the scroll position alone.
                LaunchedEffect(state.value.scrollIndex) {
                    state.value.scrollIndex?.let { listState.scrollToItem(it) }
                }
            }
        } else {
            // Wider screens get a horizontal padding of 16% of their width.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // Only widths from 905 up to 1439 dp get padding, using integer math: 1000 dp gives
            // 160 dp on each side, 905 dp gives 144 dp, while 1500 dp gives none.
            val horizontalPadding = when (screenWidthDp) {
                in 0 until 600 -> 0.dp
                in 600 until 905 -> 0.dp
                in 905 until 1240 -> (LocalConfiguration.current.screenWidthDp * 16 / 100).dp
                in 1240 until 1440 -> (LocalConfiguration.current.screenWidthDp * 16 / 100).dp
                else -> 0.dp
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
                userScrollEnabled = false,
            ) {
                programPlaceholderItems()
            }
        }
    }

    @Composable
    operator fun invoke(receiver: Any, argument: Any) {
        when (mode) {
            // Any mode other than 0 or 1 is treated as a pager page, and the casts throw if the
            // caller passes mismatched receiver or argument types.
            0, 1 -> renderContent(receiver as AnimatedContentScope, argument as NavBackStackEntry)
            else -> pagerContent(receiver as PagerScope, argument as Int)
        }
    }
}
