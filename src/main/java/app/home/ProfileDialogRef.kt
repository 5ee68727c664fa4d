/*
 * Toggles dialog visibility on whichever view model it was given, chosen by the discriminator: 0
 * and 1 show and hide the delete-profile dialog on a ProfileViewModel, while 2 and any other value
 * show and hide the sign-out dialog on a ProfileMenuViewModel.
 */
package app.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.update
import profile.copy
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileDialogRef(private val any: ViewModel,
                       private val _disc: Int
                               ) : () -> Unit {

    fun perform(): kotlin.Unit {
        when (_disc) {
            0 -> {
                // The cast smart-casts any for the next line, so pairing a discriminator with the
                // other view model type throws ClassCastException.
                any as ProfileViewModel
            any.showDeleteProfileDialog.update { true }
            }
            1 -> {
                any as ProfileViewModel
            any.showDeleteProfileDialog.update { false }
            }
            2 -> {
            any as ProfileMenuViewModel
            any.uiState.update {
                it.copy(
                    signOutDialogVisible = true
                )
            }
            }
            else -> {
                any as ProfileMenuViewModel
            any.uiState.update {
                it.copy(
                    signOutDialogVisible = false
                )
            }
            }
        }
    }

    override fun invoke() {
        perform()
    }
}
