@file:JvmName("AvatarImageItemKt")

package tv.accedo.elevate.domain.model.cms

// Falls back to the list's default entry, then to the built-in default.
fun List<AvatarImageItem>.getForId(id: String): AvatarImageItem {
    // On duplicate ids the first wins; an empty list yields DEFAULT.
    return firstOrNull { it.fileId == id } ?: run {
        firstOrNull { it.fileId == AvatarImageItem.DEFAULT_IMAGE_ID } ?: AvatarImageItem.DEFAULT
    }
}
