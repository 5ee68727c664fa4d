/*
 * Parcelable playable item that holds an asset and a resume position; next and previous return
 * null unless a subtype overrides them.
 */
package tv.accedo.elevate.domain.model

import android.os.Parcelable

sealed class Media : Parcelable {

    abstract val asset: MediaAsset

    abstract val watchedPosition: Long

    open fun next(): Media? = null

    open fun previous(): Media? = null
}
