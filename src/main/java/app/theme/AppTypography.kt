package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** The app's typography under the name the design-system previews read it by: the same local as [LocalTypography]. */
val LocalAppTypography: ProvidableCompositionLocal<TypographyState> = LocalTypography

/** The four text roles the previews use, taken from the provided [Typography]. */
class AppTextRoles(typography: Typography) {
    val headline: TextStyle = typography.h6
    val title: TextStyle = typography.subtitle1
    val body: TextStyle = typography.body1
    val caption: TextStyle = typography.caption
}

/** The text roles of the typography this state holds now. */
val TypographyState.textStyles: AppTextRoles get() = AppTextRoles(typography)
