/*
 * Builds a composable lambda that draws an asset's backdrop on the theme's tertiary background and
 * ties pointer hover to a shared selection flag. Entering sets the flag; leaving or clicking
 * clears it. Category and ViewAll assets get only the empty background box.
 */
package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppTextStyles
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Category
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ViewAll

fun AssetItemContent(
    asset: Asset,
    imageType: Image.Type,
    selectedState: MutableState<Boolean>,
): @Composable () -> Unit = {
    val modifier = Modifier.background(AppTextStyles.titleTextStyle.current.backgroundTertiary)

    Box(
        modifier = modifier,
        content = {
            if (asset !is Category && asset !is ViewAll) {
                // Each handler is remembered per selectedState, so recomposition reuses the same
                // lambda until a different state object is passed.
                AssetBackdrop(
                    modifier = Modifier.matchParentSize(),
                    asset = asset,
                    imageType = imageType,
                    onMouseHover = remember(selectedState) { ({
                        selectedState.value = true
                    }) },
                    onMouseLeave = remember(selectedState) { ({
                        selectedState.value = false
                    }) },
                    onMouseClick = remember(selectedState) { ({
                        // A click clears the flag just as leaving does, so the item does not stay
                        // selected after it is clicked.
                        selectedState.value = false
                    }) },
                )
            }
        },
    )
}
