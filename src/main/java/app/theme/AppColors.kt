package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** The app's colour constants and its default palette. */
object AppColors {
    val gray = Color(0xFF444444)
    val background = Color(0xFF141414)
    val backgroundLight = Color(0xFFFFFFFF)
    val alternativeBackground = Color(0xFF282828)
    val backgroundTertiary = Color(0xFF454545)
    val colorOnBackground = Color(0xFFFFFFFF)
    val colorOnAccent = Color(0xFF141414)
    val accentLowEmphasis = Color(0xFFEBEBEB)
    val accentTertiary = Color(0xFFC2C2C2)
    val colorOnError = Color(0xFF999999)
    val error = Color(0xFF991616)
    val red = Color(0xFFF83446)
    val pink = Color(0xFFFFCCD1)
    val accentSecondary = Color(0xFFFF3200)
    val green = Color(0xFF46DCA0)

    /** The default accent is the text colour on the background. */
    val accent = colorOnBackground
    val errorEmphasis = red
    val surface = background
    val onSurface = backgroundLight
    val primary = alternativeBackground

    /** gray, red, pink and green are not part of the palette. */
    val defaultColors: ColorPalette = ColorPalette()

    fun withHighAlpha(color: Color): Color = color.copy(alpha = 0.8f)

    fun withMidAlpha(color: Color): Color = color.copy(alpha = 0.5f)

    fun translucent(color: Color): Color = withMidAlpha(color)

    /**
     * Provides one remembered palette through [LocalColorPalette] around [content]; on each
     * recomposition the colours of [colors] are written into its states.
     */
    @Composable
    fun ProvideColors(colors: ColorPalette, content: @Composable () -> Unit) {
        val palette = remember { colors.copy() }
        palette.updateFrom(colors)
        CompositionLocalProvider(LocalColorPalette provides palette, content = content)
    }
}
