/*
 * Immutable snapshot of usage counts, first-launch time and rating-prompt shown flag.
 */
package tv.accedo.elevate.domain.model

data class AppRatingPreferences(
    val timeSpentOnCanais: Long,
    val vodPlayCount: Int,
    val appFirstLaunchDateTime: Long,
    val isAppRatingUiShownToUser: Boolean
)
