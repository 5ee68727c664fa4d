package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The palette that [AppTheme] provides (the default palette outside it). */
val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> = staticCompositionLocalOf { AppColors.defaultColors }

/** The same local under the name other callers read. */
val LocalAppColors: ProvidableCompositionLocal<ColorPalette> get() = LocalColorPalette

/** The typography state that [AppTheme] provides. */
val LocalTypography: ProvidableCompositionLocal<TypographyState> = staticCompositionLocalOf { AppTheme.typographyHolder }

/** The same local under the names other callers read. */
val LocalAppTextStyles: ProvidableCompositionLocal<TypographyState> get() = LocalTypography

/** The locals under the holder name some callers use. */
object ThemeLocals {
    val LocalAppColors: ProvidableCompositionLocal<ColorPalette> get() = LocalColorPalette
    val typography: ProvidableCompositionLocal<TypographyState> get() = LocalTypography
}

/** Whether the system is in dark mode (the callers pick larger text styles when it is). */
@Composable
fun isDarkTheme(): Boolean = androidx.compose.foundation.isSystemInDarkTheme()

@Composable
fun isDark(): Boolean = isDarkTheme()

/** The current palette. */
@Composable
fun appColors(): ColorPalette = LocalColorPalette.current

/** [color] at 80% alpha, the app's overlay tint. */
fun overlayColor(color: Color): Color = AppColors.withHighAlpha(color)

/** The hero title: 28 sp bold, DM Sans. */
val HeroTitleTextStyle: TextStyle = TextStyle(
    color = AppColors.colorOnBackground,
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.dmSans,
    lineHeight = 33.6.sp,
)
