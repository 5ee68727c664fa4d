package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.model.device.DeviceType

/** True on a tablet build (the `device` resource of the sw600dp configuration). */
@Composable
fun isTablet(): Boolean = DeviceType.fromString(stringResource(R.string.device)).isTablet()

/** The tablet layout (the `device` resource says tablet). */
@Composable
fun isTabletLayout(): Boolean = isTablet()

/** The phone layout (the `device` resource says mobile). */
@Composable
fun isMobileLayout(): Boolean = !isTablet()

/** A phone whose screen is at least 400dp wide. */
@Composable
fun isLargePhoneLayout(): Boolean = isMobileLayout() && LocalConfiguration.current.screenWidthDp >= 400

/** Applies [ifTrue] when [condition] holds, otherwise [ifFalse] (nothing when it is null). */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: (Modifier.() -> Modifier)? = null,
): Modifier = if (condition) then(ifTrue(Modifier)) else if (ifFalse != null) then(ifFalse(Modifier)) else this
