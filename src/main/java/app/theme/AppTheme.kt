package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import br.com.sbt.mais.R

/** The font families (kept apart from [AppTheme] so that [TextStyles] can read them first). */
object AppFonts {
    val heebo = FontFamily(
        Font(R.font.heebo_thin, FontWeight.Thin),
        Font(R.font.heebo_extra_light, FontWeight.ExtraLight),
        Font(R.font.heebo_light, FontWeight.Light),
        Font(R.font.heebo_regular, FontWeight.Normal),
        Font(R.font.heebo_medium, FontWeight.Medium),
        Font(R.font.heebo_semi_bold, FontWeight.SemiBold),
        Font(R.font.heebo_bold, FontWeight.Bold),
        Font(R.font.heebo_extra_bold, FontWeight.ExtraBold),
        Font(R.font.heebo_black, FontWeight.Black),
    )
    val tajawal = FontFamily(
        Font(R.font.tajawal_extra_light, FontWeight.ExtraLight),
        Font(R.font.tajawal_light, FontWeight.Light),
        Font(R.font.tajawal_regular, FontWeight.Normal),
        Font(R.font.tajawal_medium, FontWeight.Medium),
        Font(R.font.tajawal_bold, FontWeight.Bold),
        Font(R.font.tajawal_extra_bold, FontWeight.ExtraBold),
        Font(R.font.tajawal_black, FontWeight.Black),
    )
    val dmSans = FontFamily(
        Font(R.font.dm_sans_regular, FontWeight.Normal),
        Font(R.font.dm_sans_medium, FontWeight.Medium),
        Font(R.font.dm_sans_bold, FontWeight.Bold),
    )

}

/** The font families and the three typographies (standard, Hebrew, Arabic). */
object AppTheme {
    val heeboFontFamily get() = AppFonts.heebo
    val tajawalFontFamily get() = AppFonts.tajawal
    val dmSansFontFamily get() = AppFonts.dmSans

    /** Heebo and Tajawal set only the family; their styles are the library defaults. */
    val heeboTypography = Typography(defaultFontFamily = heeboFontFamily)
    val tajawalTypography = Typography(defaultFontFamily = tajawalFontFamily)
    val typography = Typography(
        defaultFontFamily = dmSansFontFamily,
        h1 = TextStyles.displayLarge,
        h2 = TextStyles.displayMedium,
        h3 = TextStyles.displaySmall,
        subtitle1 = TextStyles.headlineMedium,
        subtitle2 = TextStyles.headlineSmall,
        body1 = TextStyles.titleLarge,
        body2 = TextStyles.titleMedium,
        button = TextStyles.titleSmall,
        caption = TextStyles.caption,
    )
    val typographyHolder = TypographyState(typography)

    /** The palette of the nearest [AppTheme] (or the default palette). */
    val colors: ColorPalette
        @Composable get() = LocalColorPalette.current

    /**
     * Provides [typographyState] through [LocalTypography] around [content]. A remembered copy
     * follows the passed state's typography.
     */
    @Composable
    fun ProvideTheme(typographyState: TypographyState, content: @Composable () -> Unit) {
        val tokenOverrides = remember { TypographyState(typographyState.typography) }
        tokenOverrides.state.value = typographyState.typography
        CompositionLocalProvider(LocalTypography provides typographyState, content = content)
    }
}

/** The typography of a locale: Arabic (`ar`) Tajawal, Hebrew (`hb`) Heebo, else the DM Sans one. */
fun typographyForLocale(localeCode: String?): Typography = when (localeCode) {
    "ar" -> AppTheme.tajawalTypography
    "hb" -> AppTheme.heeboTypography
    else -> AppTheme.typography
}

/**
 * The app theme: the palette through [LocalColorPalette], the typography through [LocalTypography],
 * and the Material theme built from both around [content].
 */
@Composable
fun AppTheme(
    palette: ColorPalette? = null,
    typography: TypographyState? = null,
    content: @Composable () -> Unit,
) {
    val colors = palette ?: AppColors.defaultColors
    val typographyState = typography ?: AppTheme.typographyHolder
    AppColors.ProvideColors(colors) {
        AppTheme.ProvideTheme(typographyState) {
            val current = LocalColorPalette.current
            MaterialTheme(
                colors = darkColors(
                    primary = current.accent,
                    onPrimary = current.colorOnAccent,
                    secondary = current.accentSecondary,
                    background = current.background,
                    onBackground = current.colorOnBackground,
                    surface = current.alternativeBackground,
                    onSurface = current.colorOnBackground,
                    error = current.error,
                    onError = current.colorOnError,
                ),
                typography = typographyState.typography,
            ) {
                // The Material 3 parts (tab rows, buttons, cards, menus) take the same palette colours; a text
                // without a colour of its own takes its container's content colour.
                androidx.compose.material3.MaterialTheme(
                    colorScheme = androidx.compose.material3.darkColorScheme(
                        primary = current.accent,
                        onPrimary = current.colorOnAccent,
                        secondary = current.accentSecondary,
                        background = current.background,
                        onBackground = current.colorOnBackground,
                        surface = current.alternativeBackground,
                        onSurface = current.colorOnBackground,
                        surfaceVariant = current.backgroundTertiary,
                        onSurfaceVariant = current.accentTertiary,
                        surfaceContainer = current.alternativeBackground,
                        surfaceContainerHigh = current.alternativeBackground,
                        surfaceContainerHighest = current.backgroundTertiary,
                        secondaryContainer = current.backgroundTertiary,
                        onSecondaryContainer = current.colorOnBackground,
                        error = current.error,
                        onError = current.colorOnError,
                    ),
                ) {
                    CompositionLocalProvider(
                        androidx.compose.material3.LocalContentColor provides current.colorOnBackground,
                        androidx.compose.material3.LocalTextStyle provides typographyState.typography.body1.copy(color = androidx.compose.ui.graphics.Color.Unspecified),
                        content = content,
                    )
                }
            }
        }
    }
}
