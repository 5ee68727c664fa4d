/*
 * The PIN check screen keeps no state of its own. Everything it draws comes from pinState and the
 * avatar flow, and each edit is passed back to the view model. So what shows after a keystroke is
 * whatever the view model then writes into pinState. The only side effect is a LaunchedEffect
 * keyed on isValid.
 */
package profilenav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.ProfileLoadSuspend
import app.home.ProfileViewModelRef
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
import profile.PinState
import profile.avatarImages
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.getForId
import tv.accedo.elevate.feature.profile.ProfileViewModel

/**
 * The PIN entry (route `profile/validatePin`, through `app.ui.profile.ProfileSettingsScreen`): avatar and name of the profile, the message, the four-digit field with the
 * wrong-PIN error, and the forgot-PIN texts. The check is ProfileViewModelRef's; a valid PIN
 * selects the profile (ProfileLoadSuspend).
 */
@Composable
fun ValidatePinScreen(viewModel: ProfileViewModel, onProfileSelected: (Profile) -> Unit, onNavUp: () -> Unit) {
    // pinState is kept as a State rather than delegated, because ProfileLoadSuspend is handed the
    // State object itself and not a snapshot of its value.
    val pinState = viewModel.pinState.collectAsState()
    val avatars by viewModel.avatarStateFlow.collectAsState()
    val state = pinState.value
    // Keyed on isValid, the effect runs on entry and again each time the flag changes, and any run
    // still in progress is cancelled first. Edits to the pin alone do not restart it.
    LaunchedEffect(state.isValid) {
        @Suppress("UNCHECKED_CAST")
        ProfileLoadSuspend(viewModel, onProfileSelected, pinState as State<PinState>, null).invokeSuspend(Unit)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        ProfileScreenTopBar(ResourceStrings.getResourceString(R.string.profilePinScreenTitle), onNavUp)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            // The avatar is looked up by the stored profile's imageId on every recomposition, so
            // it appears as soon as the avatar flow emits.
            ProfileAvatarImage(avatars.avatarImages.getForId(state.profile.imageId).fileUrl, 120.dp)
            Spacer(Modifier.height(8.dp))
            Text(
                text = state.profile.name,
                style = TextStyles.titleLarge,
                color = LocalColorPalette.current.colorOnBackground,
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = ResourceStrings.getResourceString(R.string.profileEnterPinMessage),
                style = TextStyles.titleLarge,
                color = LocalColorPalette.current.colorOnBackground,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // A new instance is built on each recomposition and is invoked with each accepted text
            // value.
            val onPinChanged = ProfileViewModelRef(viewModel, 3)
            // An edit that would make the text longer than PIN_LENGTH is dropped. For example,
            // with "123" typed, "1234" passes but "12345" is ignored, so the field stays at
            // "1234". Digits are not checked here: the number-password keyboard only asks for them
            // and does not enforce them.
            OutlinedTextField(
                value = state.pin,
                onValueChange = { if (it.text.length <= PIN_LENGTH) onPinChanged(it) },
                modifier = Modifier.width(160.dp),
                singleLine = true,
                isError = state.isError,
                placeholder = { Text(ResourceStrings.getResourceString(R.string.profilePinPlaceholder)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                textStyle = TextStyles.headlineSmall.copy(textAlign = TextAlign.Center),
            )
            // The error line shows only while isError is set; the field's error outline uses the
            // same flag.
            if (state.isError) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = ResourceStrings.getResourceString(R.string.profilePinIncorrect),
                    style = TextStyles.titleMedium,
                    color = LocalColorPalette.current.errorEmphasis,
                )
            }
            Spacer(Modifier.height(32.dp))
            // Both forgot-PIN texts are plain labels with no tap action.
            Text(
                text = ResourceStrings.getResourceString(R.string.profileForgotPinLabel),
                style = TextStyles.titleMedium,
                color = LocalColorPalette.current.colorOnBackground,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = ResourceStrings.getResourceString(R.string.profileForgotPinMessage),
                style = TextStyles.titleMedium,
                color = LocalColorPalette.current.accentTertiary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            // Bottom space so the last text clears the screen edge when the column is scrolled to
            // its end.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** The PIN is four digits. */
private const val PIN_LENGTH = 4
