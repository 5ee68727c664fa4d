package app.brightcove.serializer

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo

/**
 * Adds the elements of a Brightcove serializer's descriptor. Without [owner]: kind 3 BCError
 * (geo, code, subCode, message), kind 4 BCVideo (the fields of the model, in order). With the
 * owning serializer: MwSearchPayload (shows, videos, hasMoreShows, hasMoreVideos, totalShows,
 * totalVideos) or BCVideoList (errors, videos, count).
 */
class PlayerAdapter(private val owner: Any?, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (owner) {
            is MwSearchPayloadSerializer -> {
                builder.element("shows", ListSerializer(owner.videoSerializer).descriptor)
                builder.element("videos", ListSerializer(owner.videoSerializer).descriptor)
                builder.element("hasMoreShows", Boolean.serializer().descriptor)
                builder.element("hasMoreVideos", Boolean.serializer().descriptor)
                builder.element("totalShows", Int.serializer().descriptor)
                builder.element("totalVideos", Int.serializer().descriptor)
            }
            is BCVideoListSerializer -> {
                builder.element("errors", ListSerializer(owner.errorSerializer).descriptor)
                builder.element("videos", ListSerializer(owner.videoSerializer).descriptor)
                builder.element("count", Int.serializer().descriptor)
            }
            else -> if (kind == 3) {
                listOf("geo", "code", "subCode", "message").forEach { builder.element(it, String.serializer().descriptor) }
            } else {
                val video = BCVideo.serializer().descriptor
                for (i in 0 until video.elementsCount) builder.element(video.getElementName(i), video.getElementDescriptor(i))
            }
        }
    }
}
