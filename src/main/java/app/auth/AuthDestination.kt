package app.auth

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import navigation.DeepLinkRoutes

/**
 * The web sign-in return destination `web-sign-in/{action}`: the action ("login" or "signup",
 * "login" by default) and the refer, jwt and refreshToken the portal's return link carries (each ""
 * by default), as the argument builders of ScreenConfigLambda cases 7-10 declare them. The deep
 * link is the return link on every known host, web and app scheme.
 */
object AuthDestination {
    const val route = "web-sign-in/{action}"
    const val returnLink = "/web-sign-in/{action}/redirect?refer={refer}&jwt={jwt}&refresh_token={refreshToken}"

    @JvmField
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("action") {
            type = NavType.StringType
            defaultValue = "login"
        },
        navArgument("refer") {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument("jwt") {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument("refreshToken") {
            type = NavType.StringType
            defaultValue = ""
        },
    )

    @JvmField
    val deepLinks: List<NavDeepLink> = DeepLinkRoutes.deepLinkUrls(returnLink).map { link -> navDeepLink { uriPattern = link } }
}
