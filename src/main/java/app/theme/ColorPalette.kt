package app.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The app's fourteen theme colours, each in its own snapshot state, so a composable that reads one
 * recomposes when that colour is replaced (the CMS may send overrides, see [withOverrides]).
 * Parameter order: background first, accent sixth (the order callers pass them in).
 */
@Stable
class ColorPalette(
    background: Color = AppColors.background,
    backgroundLight: Color = AppColors.backgroundLight,
    colorOnBackground: Color = AppColors.colorOnBackground,
    alternativeBackground: Color = AppColors.alternativeBackground,
    backgroundTertiary: Color = AppColors.backgroundTertiary,
    accent: Color = AppColors.accent,
    colorOnAccent: Color = AppColors.colorOnAccent,
    accentLowEmphasis: Color = AppColors.accentLowEmphasis,
    accentTertiary: Color = AppColors.accentTertiary,
    colorOnError: Color = AppColors.colorOnError,
    accentSecondary: Color = AppColors.accentSecondary,
    overlay: Color = AppColors.alternativeBackground,
    error: Color = AppColors.error,
    errorEmphasis: Color = AppColors.errorEmphasis,
) {
    @get:JvmName("getAccent") var accent by mutableStateOf(accent)
        internal set
    @get:JvmName("getColorOnAccent") var colorOnAccent by mutableStateOf(colorOnAccent)
        internal set
    @get:JvmName("getBackground") var background by mutableStateOf(background)
        internal set
    @get:JvmName("getColorOnBackground") var colorOnBackground by mutableStateOf(colorOnBackground)
        internal set
    @get:JvmName("getAlternativeBackground") var alternativeBackground by mutableStateOf(alternativeBackground)
        internal set
    @get:JvmName("getOverlay") var overlay by mutableStateOf(overlay)
        internal set
    @get:JvmName("getError") var error by mutableStateOf(error)
        internal set
    @get:JvmName("getAccentLowEmphasis") var accentLowEmphasis by mutableStateOf(accentLowEmphasis)
        internal set
    @get:JvmName("getAccentTertiary") var accentTertiary by mutableStateOf(accentTertiary)
        internal set
    @get:JvmName("getAccentSecondary") var accentSecondary by mutableStateOf(accentSecondary)
        internal set
    @get:JvmName("getColorOnError") var colorOnError by mutableStateOf(colorOnError)
        internal set
    @get:JvmName("getBackgroundTertiary") var backgroundTertiary by mutableStateOf(backgroundTertiary)
        internal set
    @get:JvmName("getBackgroundLight") var backgroundLight by mutableStateOf(backgroundLight)
        internal set
    @get:JvmName("getErrorEmphasis") var errorEmphasis by mutableStateOf(errorEmphasis)
        internal set

    // The colours under the role names that the readable composables read.
    val muted: Color get() = accentTertiary
    val subtitle: Color get() = accentTertiary
    val surface: Color get() = alternativeBackground
    val onSurface: Color get() = colorOnBackground
    val surfaceVariant: Color get() = backgroundTertiary
    val onSurfaceVariant: Color get() = accentTertiary
    val buttonBackground: Color get() = backgroundTertiary
    val buttonContent: Color get() = colorOnBackground
    val outlinedButtonContent: Color get() = colorOnBackground
    val textButtonContent: Color get() = accent
    val topBarContent: Color get() = colorOnBackground
    val iconTint: Color get() = colorOnBackground
    val iconBackground: Color get() = backgroundTertiary
    val heroOverlay: Color get() = background
    val textPrimary: Color get() = colorOnBackground
    val primaryText: Color get() = colorOnBackground
    val textColor: Color get() = colorOnBackground
    val tabContentColor: Color get() = accentTertiary
    val border: Color get() = accent
    val accentBright: Color get() = accent
    val foreground: Color get() = colorOnBackground

    /** A copy with the same colours (fresh states). */
    fun copy(): ColorPalette = ColorPalette(
        background, backgroundLight, colorOnBackground, alternativeBackground, backgroundTertiary,
        accent, colorOnAccent, accentLowEmphasis, accentTertiary, colorOnError, accentSecondary,
        overlay, error, errorEmphasis,
    )

    /** Writes every colour of [other] into this palette's states. */
    fun updateFrom(other: ColorPalette) {
        accent = other.accent
        colorOnAccent = other.colorOnAccent
        background = other.background
        colorOnBackground = other.colorOnBackground
        alternativeBackground = other.alternativeBackground
        overlay = other.overlay
        error = other.error
        accentLowEmphasis = other.accentLowEmphasis
        accentTertiary = other.accentTertiary
        accentSecondary = other.accentSecondary
        colorOnError = other.colorOnError
        backgroundTertiary = other.backgroundTertiary
        backgroundLight = other.backgroundLight
        errorEmphasis = other.errorEmphasis
    }

    /**
     * A palette in which each colour named in [other] (an ARGB Int under the colour's name) replaces
     * the current one; a colour not named keeps its current value. An empty map returns this.
     */
    fun withOverrides(other: Map<*, *>): ColorPalette {
        if (other.isEmpty()) return this
        fun pick(key: String, current: Color): Color = colorFromMap(key, other) ?: current
        return ColorPalette(
            background = pick("background", background),
            backgroundLight = pick("backgroundLight", backgroundLight),
            colorOnBackground = pick("colorOnBackground", colorOnBackground),
            alternativeBackground = pick("alternativeBackground", alternativeBackground),
            backgroundTertiary = pick("backgroundTertiary", backgroundTertiary),
            accent = pick("accent", accent),
            colorOnAccent = pick("colorOnAccent", colorOnAccent),
            accentLowEmphasis = pick("accentLowEmphasis", accentLowEmphasis),
            accentTertiary = pick("accentTertiary", accentTertiary),
            colorOnError = pick("colorOnError", colorOnError),
            accentSecondary = pick("accentSecondary", accentSecondary),
            overlay = pick("overlay", overlay),
            error = pick("error", error),
            errorEmphasis = pick("errorEmphasis", errorEmphasis),
        )
    }

    companion object {
        /** The colour stored under [key] as an ARGB Int, or null when the key is missing or null. */
        @JvmStatic
        fun colorFromMap(key: String, other: Map<*, *>): Color? =
            (other[key] as? Number)?.let { Color(it.toInt()) }
    }
}
