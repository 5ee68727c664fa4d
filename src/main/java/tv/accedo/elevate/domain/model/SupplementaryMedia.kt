package tv.accedo.elevate.domain.model

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/**
 * Supplementary media contains a supplementary asset and watched position.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class SupplementaryMedia(
    override val asset: SupplementaryAsset,
    override val watchedPosition: Long = 0
) : Media()
