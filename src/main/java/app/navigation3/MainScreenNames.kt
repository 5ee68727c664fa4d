/*
 * Gives getter-style names to existing members: the route factory's flow becomes stateFlow(), and
 * each rating preference property gets a get- or is- function.
 */
package app.navigation3

import app.flow.RouteFactory
import tv.accedo.elevate.domain.model.AppRatingPreferences

// Names NavigationStateObserver and AppRatingCheck use for existing members.
internal fun RouteFactory.stateFlow() = flow()

internal fun AppRatingPreferences.isAppRatingUiShownToUser() = isAppRatingUiShownToUser
internal fun AppRatingPreferences.getAppFirstLaunchDateTime() = appFirstLaunchDateTime
internal fun AppRatingPreferences.getVodPlayCount() = vodPlayCount
internal fun AppRatingPreferences.getTimeSpentOnCanais() = timeSpentOnCanais
