/*
 * SupplementaryAsset is a serializable, parcelable record for a media item tied to a parent asset.
 * It carries the full MediaAsset field set plus parent id, title, images, codec info and its own
 * supplementary type. writeToParcel and Creator.createFromParcel form one hand-written parcel
 * format: the writer emits fields in a fixed sequence and the reader consumes them in exactly that
 * sequence, so adding, removing or reordering a field in one of them without the other shifts
 * every later read. updateAssetWithParentAssetInfo returns a copy that takes selected metadata
 * from a parent MediaAsset.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.model.download.DownloadState

/**
 * Every property except id has a default, so an instance can be built from an id alone, with empty
 * strings, empty lists, zero numbers and fixed enum values filling the rest.
 */
@Serializable
data class SupplementaryAsset(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val longDescription: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val parentalRatingData: List<ParentalRatingData> = emptyList(),
    override val parentalRatingString: String = "",
    override val contentDescriptorString: String = "",
    override val publishDate: Long = 0L,
    override val media: String = "",
    override val duration: Long = 0L,
    override val durationString: String = "",
    override val contentType: VideoContentType = VideoContentType.Undefined,
    val parentAssetId: String = "",
    val parentAssetTitle: String = "",
    val parentAssetImages: List<Image> = emptyList(),
    val codecInfo: CodecInfo = CodecInfo(),
    val supplementaryAssetType: SupplementaryAssetType = SupplementaryAssetType.Extra,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0F,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val ads: Ad? = null,
    override val audio: String = "",

    override val color: String = "",
    override val resolution: String = "",
    override val countryOfOrigin: String = "",
    override val createdBy: String = "",
    override val releaseYear: String = "",

    override val subtitlesList: List<String> = emptyList(),
    override val audiosList: List<String> = emptyList(),

    val lastViewedAt: String = "",
    override val myListInfo: MyListInfo = MyListInfo(),
    override val mediaProvider: String = "",
    override val tags: List<String> = emptyList(),
    override val adUnit: String = "",

    override val assetUrl: String = "",
    override val subtitlesSources: List<SubtitleSource> = emptyList(),
    override val availability: AssetAvailability = AssetAvailability.Available,
    override val customMessage: String? = null,
    override val licAssetUrl: String = ""
) : MediaAsset, Parcelable {
    // Genres come from the parent only when this asset has none: own [Drama] with parent [Comedy]
    // keeps [Drama], while own [] takes [Comedy]. The parental rating fields, mediaProvider, tags
    // and adUnit are always replaced by the parent's values, even when those are empty.
    // parentAssetImages and all other fields stay as they are.
    fun updateAssetWithParentAssetInfo(parentAsset: MediaAsset): SupplementaryAsset =
        copy(
            parentAssetId = parentAsset.id,
            parentAssetTitle = parentAsset.title,
            genres = genres.ifEmpty { parentAsset.genres },
            parentalRatingData = parentAsset.parentalRatingData,
            parentalRatingString = parentAsset.parentalRatingString,
            mediaProvider = parentAsset.mediaProvider,
            tags = parentAsset.tags,
            adUnit = parentAsset.adUnit
        )

    companion object {
        // Android looks up a static field named CREATOR when it unparcels this class, and
        // @JvmField exposes the property as that plain static field rather than through a getter.
        @JvmField
        val CREATOR: Parcelable.Creator<SupplementaryAsset> = Creator()
    }

    // Each read mirrors one write in writeToParcel, in the same sequence. A null string on any
    // field read with !! throws NullPointerException, and an enum name that matches no constant
    // makes valueOf throw IllegalArgumentException.
    class Creator : Parcelable.Creator<SupplementaryAsset> {
        // Typed lists are stored as a count followed by the bare items, without per-item null markers.
        override fun createFromParcel(parcel: Parcel) =
            SupplementaryAsset(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                longDescription = parcel.readString()!!,
                images = parcel.readInt().let { size ->
                    ArrayList<Image>(size).apply { repeat(size) { add(Image.CREATOR.createFromParcel(parcel)) } }
                },
                directors = parcel.createStringArrayList()!!,
                casts = parcel.createStringArrayList()!!,
                genres = parcel.readInt().let { size ->
                    ArrayList<Genre>(size).apply { repeat(size) { add(Genre.CREATOR.createFromParcel(parcel)) } }
                },
                parentalRatingData = parcel.readInt().let { size ->
                    ArrayList<ParentalRatingData>(size).apply {
                        // Each rating item was written through its own writeToParcel with no
                        // class-name header, so it is read back directly through the type's
                        // parcelize creator, not through readParcelable.
                        repeat(size) { add(parcelableCreator<ParentalRatingData>().createFromParcel(parcel)) }
                    }
                },
                parentalRatingString = parcel.readString()!!,
                contentDescriptorString = parcel.readString()!!,
                publishDate = parcel.readLong(),
                media = parcel.readString()!!,
                duration = parcel.readLong(),
                durationString = parcel.readString()!!,
                contentType = VideoContentType.valueOf(parcel.readString()!!),
                parentAssetId = parcel.readString()!!,
                parentAssetTitle = parcel.readString()!!,
                parentAssetImages = parcel.readInt().let { size ->
                    ArrayList<Image>(size).apply { repeat(size) { add(Image.CREATOR.createFromParcel(parcel)) } }
                },
                codecInfo = parcelableCreator<CodecInfo>().createFromParcel(parcel),
                supplementaryAssetType = SupplementaryAssetType.valueOf(parcel.readString()!!),
                watchedPosition = parcel.readLong(),
                isFavorite = parcel.readInt() != 0,
                downloadProgress = parcel.readFloat(),
                state = DownloadState.valueOf(parcel.readString()!!),
                downloadBytes = parcel.readLong(),
                downloadPath = parcel.readString()!!,
                ads = parcel.readParcelable(SupplementaryAsset::class.java.classLoader),
                audio = parcel.readString()!!,

                color = parcel.readString()!!,
                resolution = parcel.readString()!!,
                countryOfOrigin = parcel.readString()!!,
                createdBy = parcel.readString()!!,
                releaseYear = parcel.readString()!!,

                subtitlesList = parcel.createStringArrayList()!!,
                audiosList = parcel.createStringArrayList()!!,

                lastViewedAt = parcel.readString()!!,
                myListInfo = parcelableCreator<MyListInfo>().createFromParcel(parcel),
                mediaProvider = parcel.readString()!!,
                tags = parcel.createStringArrayList()!!,
                adUnit = parcel.readString()!!,

                assetUrl = parcel.readString()!!,
                subtitlesSources = parcel.readInt().let { size ->
                    ArrayList<SubtitleSource>(size).apply {
                        // Subtitle sources use the same layout as the other typed lists: the count
                        // that writeToParcel writes first decides how many items are read here.
                        repeat(size) { add(SubtitleSource.CREATOR.createFromParcel(parcel)) }
                    }
                },
                availability = AssetAvailability.valueOf(parcel.readString()!!),
                customMessage = parcel.readString(),
                licAssetUrl = parcel.readString()!!,
            )

        /**
         * The returned array has the requested length, with every slot set to null.
         */
        override fun newArray(size: Int): Array<SupplementaryAsset?> = arrayOfNulls(size)
    }

    // Returning 0 sets no special-content flags for this parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(longDescription)
            // Writing the size first lets the reader know how many Image items to read, because
            // the items follow with no separator or end marker.
            writeInt(images.size)
            images.forEach { it.writeToParcel(this, flags) }
            writeStringList(directors)
            writeStringList(casts)
            writeInt(genres.size)
            genres.forEach { it.writeToParcel(this, flags) }
            writeInt(parentalRatingData.size)
            parentalRatingData.forEach { it.writeToParcel(this, flags) }
            writeString(parentalRatingString)
            writeString(contentDescriptorString)
            writeLong(publishDate)
            writeString(media)
            writeLong(duration)
            writeString(durationString)
            // Enums travel by constant name and are rebuilt with valueOf, so the reading side must
            // have a constant with the same name.
            writeString(contentType.name)
            writeString(parentAssetId)
            writeString(parentAssetTitle)
            writeInt(parentAssetImages.size)
            parentAssetImages.forEach { it.writeToParcel(this, flags) }
            // codecInfo is written inline with no header, so the reader must use the CodecInfo
            // creator at this same position.
            codecInfo.writeToParcel(this, flags)
            writeString(supplementaryAssetType.name)
            writeLong(watchedPosition)
            // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isFavorite) 1 else 0)
            writeFloat(downloadProgress)
            writeString(state.name)
            writeLong(downloadBytes)
            writeString(downloadPath)
            // writeParcelable records the object's class name ahead of its contents, or a null
            // marker when ads is null, which is why the reader can return null here and needs a
            // class loader to resolve the type.
            writeParcelable(ads, flags)
            writeString(audio)

            writeString(color)
            writeString(resolution)
            writeString(countryOfOrigin)
            writeString(createdBy)
            writeString(releaseYear)

            // Both string lists are written with writeStringList and read with
            // createStringArrayList, keeping subtitlesList before audiosList.
            writeStringList(subtitlesList)
            writeStringList(audiosList)

            writeString(lastViewedAt)
            // Like codecInfo, myListInfo is written inline and read back with the MyListInfo
            // parcelize creator at the matching position.
            myListInfo.writeToParcel(this, flags)
            writeString(mediaProvider)
            writeStringList(tags)
            writeString(adUnit)

            writeString(assetUrl)
            writeInt(subtitlesSources.size)
            subtitlesSources.forEach { it.writeToParcel(this, flags) }
            writeString(availability.name)
            // customMessage is the only nullable string here; writeString accepts null, and the
            // reader takes this one without a !! so that null survives the round trip.
            writeString(customMessage)

            // licAssetUrl is written last; a new field has to be written and read at the same
            // position on both sides.
            writeString(licAssetUrl)
        }
}
