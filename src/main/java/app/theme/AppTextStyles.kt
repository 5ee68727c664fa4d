package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** The theme locals under the holder names the callers read. */
object AppTextStyles {
    /** The palette local (provided by [AppColors.ProvideColors]). */
    @JvmField val titleTextStyle: ProvidableCompositionLocal<ColorPalette> = app.theme.LocalColorPalette
    @JvmField val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> = app.theme.LocalColorPalette
    @JvmField val LocalColors: ProvidableCompositionLocal<ColorPalette> = app.theme.LocalColorPalette

    /** The typography local (provided by [AppTheme.ProvideTheme]). */
    @JvmField val subtitleTextStyle: ProvidableCompositionLocal<TypographyState> = LocalTypography

    /** Body text, 16 sp regular ("book"). */
    val bodyLBookFamily: TextStyle get() = TextStyles.titleLarge
}
