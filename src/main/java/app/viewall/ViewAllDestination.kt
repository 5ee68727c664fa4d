package app.viewall

import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.containers.SelectedAsset
import app.di.StateHolderA
import app.di.ViewModelComponent
import app.navigation8.ViewAllRoute
import app.ui.components.TrackScreenView
import app.ui.screens.CategoryViewModelFactory
import app.ui.screens.SearchPageViewModel
import categoryscreen.CategoryScreen
import dagger.hilt.android.EntryPointAccessors
import tv.accedo.elevate.domain.model.cms.Page

/**
 * A view-all / category destination: the VIEW_ALL menu items, "/view-all/tags/{tag}" and
 * [ViewAllRoute.viewAllPath] ("view-all/{categoryTitle}/{categoryQuery}"). The items come from the
 * query in the route, or else from the page's first container, with "{{tag}}" filled from the
 * route; the title from the route, or else the item's.
 */
fun NavGraphBuilder.viewAllDestination(
    route: String,
    page: Page,
    title: String,
    onBack: () -> Unit,
    onItemClick: (SelectedAsset) -> Unit,
) {
    composable(route = route, arguments = ViewAllRoute.routeParams.filter { "{${it.name}}" in route }) { entry ->
        val arguments = entry.arguments
        val categoryQuery = arguments?.getString("categoryQuery").orEmpty()
        val tag = arguments?.getString("tag").orEmpty()
        val query = categoryQuery.ifEmpty {
            val pageQuery = page.containerList.firstOrNull()?.query.orEmpty()
            if (tag.isEmpty()) pageQuery else pageQuery.replace("{{tag}}", tag)
        }
        val screenTitle = arguments?.getString("categoryTitle").orEmpty().ifEmpty { title }
        // The category view model's factory from the activity's component, scoped to this entry.
        val activity = LocalContext.current as Activity
        val assistedFactory = EntryPointAccessors.fromActivity(activity, ViewModelComponent::class.java).elevateProvider.get() as StateHolderA
        val viewModel = viewModel<SearchPageViewModel>(
            viewModelStoreOwner = entry,
            factory = CategoryViewModelFactory(assistedFactory, page, screenTitle, query, 0),
            extras = entry.defaultViewModelCreationExtras,
        )
        CategoryScreen(viewModel, onBack, onItemClick)
        TrackScreenView("Category", "category")
    }
}
