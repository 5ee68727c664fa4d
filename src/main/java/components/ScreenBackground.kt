package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalColorPalette
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.model.device.DeviceType

/** A screen's content on the theme's background colour, filling the screen. */
@Composable
fun ScreenBackground(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(LocalColorPalette.current.background)) { content() }
}

/** The kind of device the app is built for (the `device` resource). */
@Composable
fun deviceType(): DeviceType = DeviceType.fromString(stringResource(R.string.device))
