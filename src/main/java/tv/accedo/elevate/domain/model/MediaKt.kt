/*
 * Wraps a program as LiveMedia, appending any channel images to a copied image list.
 */
@file:JvmName("MediaKt")

package tv.accedo.elevate.domain.model

fun createLiveMedia(program: Program, channel: Channel?): Media = LiveMedia(
    asset = program.copy(
        images = program.images.toMutableList().apply {
            if (channel != null) {
                addAll(channel.images)
            }
        }
    ),
    channel = channel
)
