/*
 * Routes a single-argument UI callback to the profile view model by discriminator: 0 and 2 forward
 * name edits, 1 sets the profile type in uiState, and any other value checks PIN input into
 * pinState. The argument is cast to the type the branch expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.home

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update
import profile.copy
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.feature.profile.ProfileViewModel

internal class ProfileViewModelRef(private val viewModel: ProfileViewModel,
                          private val _disc: Int
                                     ) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (_disc) {
            0 -> {
                viewModel.onProfileNameChanged(p1 as TextFieldValue)
            }
            1 -> {
                val type = p1 as ProfileType
                viewModel.uiState.update { it.copy(profileType = type) }
            }
            2 -> {
                viewModel.onProfileNameChanged(p1 as TextFieldValue)
            }
            else -> {
            onPinTextChanged(p1 as TextFieldValue) }
        }
    }

    fun onPinTextChanged(changedPin: TextFieldValue) {
        when (_disc) {
            0, 2 -> {
                viewModel.onProfileNameChanged(changedPin)
            }
            else -> {
            viewModel.pinState.update {
                // Let's assume pin will be always 4 digits
                val pin = changedPin.text
                // With a stored pin of "1234", typing "1234" sets isValid, "1235" sets isError,
                // and "12" clears both; the first two branches leave the other flag as it was.
                if (pin.length == 4 && pin == it.profile.pin) {
                    it.copy(pin = changedPin, isValid = true)
                } else if (pin.length == 4 && pin != it.profile.pin) {
                    it.copy(pin = changedPin, isError = true)
                } else {
                    it.copy(pin = changedPin, isError = false, isValid = false)
                }
            }
         }
      }
   }
}
