/*
 * Wraps Material 2 buttons, cards, surfaces, chips, checkboxes, sliders, dividers and text fields
 * so they draw in the current LocalColorPalette with the app's TextStyles and AppDimens.
 * AppButtonDefaults supplies shape, padding and colours, and its colors() fills any colour left
 * Unspecified from the palette through takeOrElse. PrimaryButton and SecondaryButton differ only
 * in the colours they pass to AppButton. Both draw their label through ButtonLabel, tinted with
 * the button's current content colour. The text fields add an ErrorText line below the field when
 * isError is set and an error text is given.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.theme.TextStyles

/** The shapes, paddings and colours of the app's buttons. */
object AppButtonDefaults {
    /**
     * Shared by AppButton and AppOutlinedButton as their default, so changing it changes both.
     */
    val shape: Shape = RoundedCornerShape(4.dp)
    /**
     * 16 dp left and right, 8 dp above and below the label.
     */
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

    /** Button colours; an unspecified colour takes the palette's (accent on the container). */
    @Composable
    fun colors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors {
        // Read from the composition, so the colours follow whichever palette is provided at the
        // call site.
        val palette = LocalColorPalette.current
        // With the defaults, colors() gives an accent container with colorOnAccent text; a colour
        // the caller sets passes through unchanged.
        val container = containerColor.takeOrElse(palette.accent)
        val content = contentColor.takeOrElse(palette.colorOnAccent)
        // The disabled colours are filled the same way: backgroundTertiary for the container and
        // colorOnError for the content, unless the caller gives others.
        return ButtonDefaults.buttonColors(
            backgroundColor = container,
            contentColor = content,
            disabledBackgroundColor = disabledContainerColor.takeOrElse(palette.backgroundTertiary),
            disabledContentColor = disabledContentColor.takeOrElse(palette.colorOnError),
        )
    }

    /** The secondary button: the alternative background with the text colour. */
    @Composable
    fun secondaryColors(): ButtonColors = colors(
        containerColor = LocalColorPalette.current.alternativeBackground,
        contentColor = LocalColorPalette.current.colorOnBackground,
    )

    /**
     * A 1 dp border in the palette's text colour, the default border of AppOutlinedButton.
     */
    @Composable
    fun outlinedBorder(): BorderStroke = BorderStroke(1.dp, LocalColorPalette.current.colorOnBackground)
}

/**
 * Only Color.Unspecified is replaced; any colour that is set, Color.Transparent included, is kept.
 */
private fun Color.takeOrElse(other: Color): Color = if (this == Color.Unspecified) other else this

/** The app's filled button. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors = AppButtonDefaults.colors(),
    elevation: ButtonElevation? = null,
    shape: Shape = AppButtonDefaults.shape,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // defaultMinSize applies only when the incoming minimum is open, so content shorter than
    // AppDimens.buttonHeight is raised to it while a fixed height set earlier in the caller's
    // modifier still wins.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = AppDimens.buttonHeight),
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/** The app's outlined button. */
@Composable
fun AppOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = AppButtonDefaults.shape,
    border: BorderStroke = AppButtonDefaults.outlinedBorder(),
    contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // The container is transparent and the content takes the text colour, so only the border marks
    // the button; disabled colours are left to Material's defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = AppDimens.buttonHeight),
        enabled = enabled,
        shape = shape,
        border = border,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = LocalColorPalette.current.colorOnBackground,
        ),
        contentPadding = contentPadding,
        content = content,
    )
}

/** The app's text button (accent text, no container). */
@Composable
fun AppTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the content colour is set to the accent; the container keeps Material's text-button
    // default.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = LocalColorPalette.current.accent),
        contentPadding = contentPadding,
        content = content,
    )
}

/** A button's label: an optional icon, the text, or a progress ring while [isLoading]. */
@Composable
private fun RowScope.ButtonLabel(text: String, icon: Painter?, isLoading: Boolean, color: Color) {
    // The ring replaces the icon and text instead of sitting beside them, so the label's width can
    // change while loading.
    if (isLoading) {
        // 20 dp with a 2 dp stroke, the same size as the icon, and tinted in the label colour.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
    } else {
        // The spacer comes only with the icon, so a text-only label has no leading gap.
        if (icon != null) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
            Spacer(Modifier.width(AppDimens.smallSpacing))
        }
        // color is the button's current content colour and takes precedence over any colour in
        // TextStyles.button.
        Text(text = text, style = TextStyles.button, color = color, textAlign = TextAlign.Center)
    }
}

/** The primary call to action: accent container, label with an optional icon, a ring while loading. */
@Composable
fun PrimaryButton(
    text: String,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // Called without arguments, so the primary button always uses the palette's accent defaults.
    val colors = AppButtonDefaults.colors()
    // A click during loading is ignored, but the button stays enabled and keeps its enabled
    // colours while the ring shows; pass enabled = false to grey it out as well.
    AppButton(modifier = modifier, onClick = { if (!isLoading) onButtonClicked() }, enabled = enabled, colors = colors) {
        // contentColor(enabled) returns the enabled or disabled content colour of these colours,
        // so the icon, text and ring match the button's state.
        ButtonLabel(text, icon, isLoading, colors.contentColor(enabled).value)
    }
}

/** The secondary action: alternative background, text colour. */
@Composable
fun SecondaryButton(
    text: String,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // Only the container and content colours are overridden; the disabled colours still come from
    // the palette defaults of colors().
    val colors = AppButtonDefaults.secondaryColors()
    AppButton(modifier = modifier, onClick = { if (!isLoading) onButtonClicked() }, enabled = enabled, colors = colors) {
        ButtonLabel(text, icon, isLoading, colors.contentColor(enabled).value)
    }
}

/** A card on the alternative background. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    color: Color = LocalColorPalette.current.alternativeBackground,
    contentColor: Color = LocalColorPalette.current.colorOnBackground,
    elevation: Dp = 0.dp,
    shape: Shape = RoundedCornerShape(6.dp),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // clip comes before clickable so the press ripple stays inside the rounded corners; without
    // onClick the card gets neither and takes no clicks.
    Card(
        modifier = if (onClick != null) modifier.clip(shape).clickable(onClick = onClick) else modifier,
        shape = shape, backgroundColor = color, contentColor = contentColor, elevation = elevation, content = content,
    )
}

/** A surface in the palette's background colours. */
@Composable
fun AppSurface(
    modifier: Modifier = Modifier,
    color: Color = LocalColorPalette.current.background,
    contentColor: Color = LocalColorPalette.current.colorOnBackground,
    content: @Composable () -> Unit,
) {
    // Passes everything through and only changes the default colours to the palette's.
    Surface(modifier = modifier, color = color, contentColor = contentColor, content = content)
}

/** A chip: accent when [selected], else tertiary background; rounded. */
@Composable
fun AppChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val palette = LocalColorPalette.current
    // A 50 percent corner radius rounds the short sides fully, giving a pill.
    val shape = RoundedCornerShape(50)
    // Clipping before clickable keeps the ripple within the pill; a disabled chip still draws its
    // colours but ignores taps.
    Surface(
        modifier = modifier.clip(shape).clickable(enabled = enabled, onClick = onClick),
        shape = shape,
        color = if (selected) palette.accent else palette.backgroundTertiary,
        contentColor = if (selected) palette.colorOnAccent else palette.colorOnBackground,
    ) {
        // Color.Unspecified leaves the text colour to the style or, failing that, to the surface's
        // contentColor set just above.
        Text(text = text, style = TextStyles.titleMedium, color = Color.Unspecified,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}

/** A checkbox in the accent colour, with an optional label on its right. */
@Composable
fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    label: String? = null,
    spacing: Dp = AppDimens.smallSpacing,
) {
    val palette = LocalColorPalette.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Unchecked boxes use accentTertiary for their outline; onCheckedChange is passed through
        // as is, so null gives a box that only displays its state.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = palette.accent,
                uncheckedColor = palette.accentTertiary,
                checkmarkColor = palette.colorOnAccent,
            ),
        )
        // The spacing and label are added together, so a checkbox without a label takes no extra
        // width.
        if (label != null) {
            Spacer(Modifier.width(spacing))
            // The label uses the palette's text colour, not the checkbox colours.
            Text(text = label, style = TextStyles.titleLarge, color = palette.colorOnBackground)
        }
    }
}

/** A slider in the accent colour. */
@Composable
fun AppSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    val palette = LocalColorPalette.current
    // steps = 0 gives a continuous slider over valueRange, 0 to 1 by default; a positive count
    // adds that many stops between the two ends.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = palette.accent,
            activeTrackColor = palette.accent,
            inactiveTrackColor = palette.backgroundTertiary,
        ),
    )
}

/** A thin divider in the tertiary background colour. */
@Composable
fun AppDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = LocalColorPalette.current.backgroundTertiary) {
    Divider(modifier = modifier, color = color, thickness = thickness)
}

/** An error line in the error colour, with a retry text button when [onRetry] is given. */
@Composable
fun ErrorText(
    errorText: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyles.caption,
    onRetry: (() -> Unit)? = null,
    retryLabel: String? = null,
) {
    val palette = LocalColorPalette.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) lets long text wrap within the space the retry button leaves,
        // without stretching short text across the row.
        Text(text = errorText, style = style, color = palette.errorEmphasis, modifier = Modifier.weight(1f, fill = false))
        // The retry button appears only when both onRetry and retryLabel are given; either one
        // alone shows just the text.
        if (onRetry != null && retryLabel != null) {
            AppTextButton(onClick = onRetry) { Text(retryLabel, style = TextStyles.button) }
        }
    }
}

/** The text-field colours of the palette: text colour on the alternative background, accent cursor. */
@Composable
private fun appTextFieldColors() = LocalColorPalette.current.let { palette ->
    TextFieldDefaults.textFieldColors(
        textColor = palette.colorOnBackground,
        backgroundColor = palette.alternativeBackground,
        cursorColor = palette.accent,
        errorCursorColor = palette.errorEmphasis,
        focusedIndicatorColor = palette.accent,
        unfocusedIndicatorColor = palette.backgroundTertiary,
        errorIndicatorColor = palette.errorEmphasis,
        placeholderColor = palette.accentTertiary,
        focusedLabelColor = palette.accent,
        unfocusedLabelColor = palette.accentTertiary,
    )
}

/**
 * The app's filled text field: [hint] as placeholder, [errorText] under the field when [isError],
 * at most [maxLength] characters when it is above 0.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorText: String? = null,
    hint: String? = null,
    textStyle: TextStyle = TextStyles.titleLarge,
    maxLength: Int = 0,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    Column(modifier = modifier) {
        // Edits over maxLength are dropped whole, not cut: with maxLength 4 and the text abcd,
        // typing e or pasting xyz leaves the value at abcd because onValueChange is never called.
        // A maxLength of 0 or below turns the check off. The style's colour is replaced with the
        // palette's text colour, so a caller's style cannot change it.
        TextField(
            value = value,
            onValueChange = { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = textStyle.copy(color = LocalColorPalette.current.colorOnBackground),
            placeholder = hint?.let { { Text(it, style = textStyle) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(4.dp),
            colors = appTextFieldColors(),
        )
        // The error line shows only when isError is set and errorText is not null, after a
        // tinySpacing gap.
        if (isError && errorText != null) {
            Spacer(Modifier.height(AppDimens.tinySpacing))
            ErrorText(errorText)
        }
    }
}

/** The app's outlined text field, same rules as [AppTextField]. */
@Composable
fun AppOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorText: String? = null,
    hint: String? = null,
    label: String? = null,
    textStyle: TextStyle = TextStyles.titleLarge,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Unlike AppTextField, edits reach onValueChange without a length check, and no visual
    // transformation is applied.
    val palette = LocalColorPalette.current
    // spacedBy puts the tinySpacing gap between the field and the error line, so no Spacer is
    // needed here.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.tinySpacing)) {
        // Border colours take the place of the filled field's indicator colours: accent when
        // focused, tertiary background otherwise, and error emphasis on error.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = textStyle.copy(color = palette.colorOnBackground),
            label = label?.let { { Text(it) } },
            placeholder = hint?.let { { Text(it, style = textStyle) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = palette.colorOnBackground,
                cursorColor = palette.accent,
                focusedBorderColor = palette.accent,
                unfocusedBorderColor = palette.backgroundTertiary,
                errorBorderColor = palette.errorEmphasis,
                placeholderColor = palette.accentTertiary,
                focusedLabelColor = palette.accent,
                unfocusedLabelColor = palette.accentTertiary,
            ),
        )
        if (isError && errorText != null) ErrorText(errorText)
    }
}
