package tv.accedo.elevate.feature.profile

import profile.ProfileViewState

/** The profile menu's state under the name the menu screen gives it. */
typealias ProfileMenuUiState = ProfileViewState

val ProfileViewState.appVersion: String get() = currentVersion
