package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.di.ApplicationState
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.TypographyState
import app.theme.state
import app.theme.typographyForLocale

/**
 * The app theme around the root content: the palette with the CMS theme's colours over the
 * defaults, and the typography of the locale (Arabic, Hebrew, else the standard one).
 */
@Composable
internal fun AppContentTheme(state: ApplicationState, content: @Composable () -> Unit) {
    val palette = remember(state.theme) { AppColors.defaultColors.withOverrides(state.theme ?: emptyMap<String, Any>()) }
    val typography = remember { TypographyState(typographyForLocale(state.localeCode)) }
    typography.state.value = typographyForLocale(state.localeCode)
    AppTheme(palette, typography, content)
}
