package theme

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.TypographyState

/** The palettes under the names the root composable reads. */
object Palettes {
    val primary: ColorPalette get() = AppColors.defaultColors
}

/** The typographies under the names the root composable reads (chosen by locale: `ar`, `hb`, else standard). */
object Typographies {
    val current: TypographyState get() = AppTheme.typographyHolder
    val standard: Typography get() = AppTheme.typography
    val arabic: Typography get() = AppTheme.tajawalTypography
    val hebrew: Typography get() = AppTheme.heeboTypography
}

/** The palette local under the package some callers import it from. */
val LocalAppColors: ProvidableCompositionLocal<ColorPalette> get() = app.theme.LocalColorPalette

/** The palette local under the package some callers import it from. */
val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> get() = app.theme.LocalColorPalette
