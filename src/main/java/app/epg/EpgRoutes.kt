package app.epg

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

/**
 * The programme guide destination "epg" and its one deep link, the bare route.
 */
object EpgRoutes {
    @JvmField
    val deepLinks: List<NavDeepLink> = listOf(navDeepLink { uriPattern = "epg" })
}
