/*
 * Builds the app's named text styles from one helper that fixes the DM Sans family and, unless
 * told otherwise, the low-emphasis accent colour. Sizes and line heights are given in sp.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/** The app's text styles, all in DM Sans (AppTheme.dmSansFontFamily). */
object TextStyles {
    /**
     * Floats become sp. The colour defaults to AppColors.accentLowEmphasis, so a style used
     * without an explicit colour draws in that fixed colour, not the current palette's.
     */
    private fun style(size: Float, weight: FontWeight, lineHeight: Float, decoration: TextDecoration? = null,
                      color: androidx.compose.ui.graphics.Color = AppColors.accentLowEmphasis) = TextStyle(
        color = color,
        fontSize = size.sp,
        fontWeight = weight,
        fontFamily = AppFonts.dmSans,
        textDecoration = decoration,
        lineHeight = lineHeight.sp,
    )

    val displayLarge = style(40f, FontWeight.Medium, 44f)
    /**
     * Line heights are 1.2 to 1.4 times the size: 28 × 1.2 = 33.6 sp here.
     */
    val displayMedium = style(28f, FontWeight.Bold, 33.6f)
    val displaySmall = style(24f, FontWeight.Medium, 33.6f)
    val headlineLarge = style(28f, FontWeight.Medium, 39.2f)
    val headlineMedium = style(22f, FontWeight.Bold, 30.8f)
    val headlineSmall = style(18f, FontWeight.Bold, 23.4f)
    /**
     * 16 × 1.4 = 22.4 sp line height.
     */
    val titleLarge = style(16f, FontWeight.Normal, 22.4f)
    val titleMedium = style(14f, FontWeight.Medium, 19.6f)
    /** The button style: no colour of its own (the button's content colour applies). */
    val titleSmall = style(16f, FontWeight.Bold, 16f, color = androidx.compose.ui.graphics.Color.Unspecified)
    /**
     * The same size and weight as titleSmall, but struck through and in the fixed accent colour.
     */
    val bodyLarge = style(16f, FontWeight.Bold, 16f, TextDecoration.LineThrough)
    val caption = style(12f, FontWeight.Medium, 16.8f)
    val label = style(10f, FontWeight.Medium, 14f)
    /**
     * Re-read on each access, but it returns the same titleSmall instance.
     */
    val button get() = titleSmall
}
