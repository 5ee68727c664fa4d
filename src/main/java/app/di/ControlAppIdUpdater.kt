/*
 * Writes the app id, and the gid only when it is non-empty, to the control repository's shared
 * preferences, then reloads the view model's preferences.
 */
package app.di

import app.account2.ControlRepository
import tv.accedo.elevate.app.ElevateViewModel

internal fun ElevateViewModel.updateControlAppId(appId: String, gid: String?) {
    val any = (appUpdateUseCase.value as ControlRepository).controlKeySharedPreferences.edit()
    any.putString("pref_control_app_id", appId)
    if (!gid.isNullOrEmpty()) {
        any.putString("pref_control_gid", gid)
    }
    any.apply()
    loadPreferences()
}
