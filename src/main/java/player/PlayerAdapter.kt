package player

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.common.images.WebImage

/**
 * Cast image picker. kind 1 (app) and kind 2 (VDK default) both take the first image; kind 2 takes
 * the second one, when present, for the route-dialog background.
 */
class PlayerAdapter(private val kind: Int) : ImagePicker() {
    override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
        val images = mediaMetadata?.images.orEmpty()
        if (images.isEmpty()) return null
        val dialog = hints.type == IMAGE_TYPE_MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND
        return if (kind == 2 && dialog && images.size > 1) images[1] else images[0]
    }
}
