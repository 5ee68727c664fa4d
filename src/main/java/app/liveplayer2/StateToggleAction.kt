/*
 * Turns a Compose state plus a numeric kind into a no-argument callback. Kind 2 returns whether
 * the held TextFieldValue is valid; every other kind sets the Boolean state to true or false, or
 * flips it, and returns Unit.
 */
package app.liveplayer2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import app.ui.dialog.AppIdInput

class StateToggleAction(state: MutableState<Any?>, kind: Int) :
    Function0<Any> {
    val kind: Int = kind
    val state: MutableState<Any?> = state

    /**
     * Kinds 1, 6 and any unlisted kind flip the value, so for them the state must already hold a
     * non-null Boolean.
     */
    private fun toggle() {
        when (kind) {
            0 -> state.value = true
            1 -> state.value = !(state.value as Boolean)
            3 -> state.value = true
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = !(state.value as Boolean)
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = true
            10 -> state.value = true
            else -> state.value = !(state.value as Boolean)
        }
    }

    override fun invoke(): Any {
        if (this.kind == 2) {
            // Valid when the text is exactly 24 characters and matches the pattern
            val value = (state.value as TextFieldValue)
            // Length is checked first, so a 23-character text returns false without running the
            // regex.
            val _isValidText = value.text.length == 24 && AppIdInput.ALPHANUMERIC_REGEX.matches(value.text)
            return _isValidText
        }
        toggle()
        return Unit
    }
}
