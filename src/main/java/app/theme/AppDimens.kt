package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Width classes by the screen's width in dp: compact below 600, medium below 840, else expanded. */
@Composable
fun isCompactScreen(): Boolean = LocalConfiguration.current.screenWidthDp.let { it in 0 until 600 }

@Composable
fun isMediumScreen(): Boolean = LocalConfiguration.current.screenWidthDp in 600 until 840

@Composable
fun isExpandedScreen(): Boolean = !isCompactScreen() && !isMediumScreen()

/** The app's dimensions; the getters marked @Composable follow the screen's width. */
object AppDimens {
    val tinySpacing = 4.dp
    val smallSpacing = 8.dp
    val itemSpacing = 16.dp
    val contentPadding = 24.dp
    val paddingSmall = smallSpacing
    val contentPaddingSmall = paddingSmall
    val cardHeight = 90.dp
    val cardSpacing = 12.dp
    val defaultIconSize = 48.dp
    val largeIconSize = 64.dp
    val mediumIconSize = 36.dp

    /** The base unit that layouts multiply, the button sizes and the header paddings. */
    val baseUnit = 4.dp
    val buttonHeight = 48.dp
    val buttonSize = 40.dp
    val iconButtonSize = 40.dp
    val topPadding = 16.dp
    val headerBottomPadding = 8.dp
    val SectionSpacing = 24.dp

    /** 0.4 on a compact screen, 0.6 on a medium one, else 1. */
    val overlayAlpha: Float
        @Composable get() = if (isCompactScreen()) 0.4f else if (isMediumScreen()) 0.6f else 1.0f

    /** 56 dp on a compact screen, 40 on a medium one, else 16. */
    val iconSize: Dp
        @Composable get() = if (isCompactScreen()) 56.dp else if (isMediumScreen()) 40.dp else 16.dp

    @Composable
    fun getIconSizeOverride(): Dp = iconSize

    /** Full width, black, as high as the screen. */
    val fullScreenModifier: Modifier
        @Composable get() = Modifier.fillMaxWidth().background(Color.Black)
            .height(LocalConfiguration.current.screenHeightDp.dp)

    val paddingModifier: Modifier
        @Composable get() = Modifier.padding(horizontal = iconSize).fillMaxHeight()

    /** 8 dp below 600 dp of width, else 16. */
    val horizontalPadding: Dp
        @Composable get() = if (isCompactScreen()) 8.dp else 16.dp

    val innerSpacing: Dp
        @Composable get() = if (isCompactScreen()) 2.dp else 4.dp

    val cardWidth: Dp
        @Composable get() = if (isCompactScreen()) 110.dp else 162.dp

    val columnCount: Int
        @Composable get() = if (isCompactScreen()) 2 else 4

    @Composable
    fun gridColumns(): Int = columnCount

    /** 12 dp on every side on an expanded screen, else 8. */
    val paddingValues: PaddingValues
        @Composable get() = PaddingValues(if (isExpandedScreen()) 12.dp else 8.dp)
}
