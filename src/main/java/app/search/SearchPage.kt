/*
 * Resolves the query from the current back-stack entry, reaches the hosting activity's generated
 * component through the context chain, and builds the search view model from it before showing the
 * screen. A tap on a NavigatingAsset passes through unchanged; a plain Asset is first wrapped.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.di.StateHolderE
import app.di.ViewModelComponent
import app.ui.screens.CategoryViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import navigation.NavigatingAsset
import search.SearchViewModel
import search.showSearchScreen
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page

/**
 * The search page (template SEARCH, route `search?query={queryStr}`): its view model comes from the
 * activity component's search factory (binding 7, StateHolderE) with the page, the route's query
 * and the profile; an item tap goes to the shared asset click.
 */
@Composable
fun SearchPage(page: Page, profile: Profile, inFullScreen: Boolean, onAssetClick: (NavigatingAsset) -> Unit) {
    val owner = LocalViewModelStoreOwner.current
    // Without a NavBackStackEntry owner, or with the argument absent or null, the query is empty,
    // as in the route's default.
    val query = (owner as? NavBackStackEntry)?.arguments?.getString("queryStr").orEmpty()
    val activity = LocalContext.current.findActivity()
    val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
    // Keying by profile id gives each profile its own view model in the same store owner.
    val viewModel = viewModel<SearchViewModel>(
        key = "search:" + profile.id,
        factory = CategoryViewModelFactory(component.defaultProvider.get() as StateHolderE, page, query, profile, 1),
    )
    // Items that are neither kind are ignored.
    showSearchScreen(viewModel, false) { item ->
        when (item) {
            is NavigatingAsset -> onAssetClick(item)
            is Asset -> onAssetClick(NavigatingAsset(item, false))
        }
    }
}

/**
 * tailrec turns the unwrapping of ContextWrapper layers into a loop; a chain without an Activity
 * throws IllegalStateException.
 */
private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("The search page needs an activity")
}
