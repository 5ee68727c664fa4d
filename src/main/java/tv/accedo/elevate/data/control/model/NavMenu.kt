/*
 * Models a serializable navigation menu entry with its target page, authentication rules,
 * sub-items and an audience visibility parsed from a raw string.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

@Serializable
data class NavMenu(
    val title: String = "",
    val route: String = "",
    val icon: String = "",
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
    val subMenuItems: List<SubNavMenu> = emptyList(),
    val isProfileMenuItem: Boolean = false,
    val visibility: Visibility = Visibility.All,
) {
    enum class Visibility {
        All,
        Kids,
        Adult;

        companion object {
            /**
             * Matching is exact and case-sensitive: only "kids" and "adult" map to their own
             * values, so "Kids", "" or any other string falls back to All.
             */
            fun fromString(visibilityString: String): Visibility {
                return when {
                    visibilityString == "kids" -> {
                        Kids
                    }

                    visibilityString == "adult" -> {
                        Adult
                    }

                    else -> {
                        All
                    }
                }
            }
        }
    }
}
