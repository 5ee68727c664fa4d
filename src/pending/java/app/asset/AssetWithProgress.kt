package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import common.ComposeState
import app.theme.AppTextStyles
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import w7.e_2

/**
 * asset must be a MediaAsset, or the cast for the progress bar throws. The children stack in
 * order: backdrop, then the bottom-start title, then the progress bar drawn last on top.
 */
fun AssetWithProgress(
    asset: Asset,
    imageType: Image.Type,
    onClick: ((Asset) -> Unit)?,
): @Composable () -> Unit = {
    val modifier = Modifier.background(AppTextStyles.titleTextStyle.current.backgroundTertiary)

    Box(
        modifier = modifier,
        content = {
            AssetBackdrop(
                modifier = Modifier.matchParentSize(),
                asset = asset,
                imageType = imageType,
                showProgress = true,
            )

            AssetTitleWithTimeLeft(
                modifier = Modifier.align(Alignment.BottomStart),
                asset = asset,
                onClick = onClick,
            )

            ComposeState.ProgressBar(
                progress = (asset as MediaAsset).watchedProgress,
                modifier = d_2.f(Modifier).align(e_2.p),
            )
        },
    )
}
