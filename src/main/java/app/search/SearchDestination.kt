package app.search

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/**
 * The search destination `search?query={queryStr}`: the query argument is a nullable string with
 * an empty default, so the page opens without a query too; the deep link is the route itself.
 */
object SearchDestination {
    @JvmField
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("queryStr") {
            type = NavType.StringType
            defaultValue = ""
            nullable = true
        },
    )

    @JvmField
    val deepLinks: List<NavDeepLink> = listOf(navDeepLink { uriPattern = "search?query={queryStr}" })
}
