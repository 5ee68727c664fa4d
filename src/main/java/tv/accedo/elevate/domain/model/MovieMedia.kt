/*
 * Movie playback item whose default resume position is the asset's watchedPosition only when
 * progress lies strictly between 0 and 1, and 0 otherwise.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieMedia constructor(
    override val asset: Movie,
    override val watchedPosition: Long = if (
        asset.watchedProgress > 0f && asset.watchedProgress < 1f
    ) {
        asset.watchedPosition
    } else {
        0L
    }
) : Media(), Parcelable
