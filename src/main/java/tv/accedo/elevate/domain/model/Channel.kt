/*
 * Channel is an immutable data model for a channel that implements MediaAsset and carries
 * hand-written Parcelable support. writeToParcel writes every field except isPending in one fixed
 * order, and Creator.createFromParcel reads them back in exactly that order. The CREATOR companion
 * field exposes that reader to Android. A field added, removed or moved on one side must change
 * the same way on the other, or every later read comes out of the wrong slot. After a round trip,
 * isPending always takes its default of false.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.model.download.DownloadState

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including isPending
 * and programList. Only id has no default, so Channel("x") gets empty strings and lists,
 * VideoContentType.Undefined, DownloadState.Idle and AssetAvailability.Available.
 */
data class Channel(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val longDescription: String = "",

    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),

    override val contentType: VideoContentType =  VideoContentType.Undefined,

    val channelNumber: String = "",
    val language: String = "",
    val isSimulcast: Boolean = false,

    override val isFavorite: Boolean = false,

    override val parentalRatingData: List<ParentalRatingData> = emptyList(),
    override val parentalRatingString: String = "",
    override val contentDescriptorString: String = "",
    override val publishDate: Long = 0,
    override val media: String = "",
    override val duration: Long = 0,
    override val durationString: String = "",

    override val watchedPosition: Long = 0,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0,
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
    val programList: List<Program> = emptyList(),

    override val myListInfo: MyListInfo = MyListInfo(),
    override val mediaProvider: String = "",
    override val tags: List<String> = emptyList(),

    override val adUnit: String = "",
    override val assetUrl: String = "",
    override val subtitlesSources: List<SubtitleSource> = emptyList(),
    val channelAlias: String = "",

    override val availability: AssetAvailability = AssetAvailability.Available,
    override val customMessage: String? = null,
    override val licAssetUrl: String = "",
    // Set while the channel's next value is still loading (ChannelProgramCombiner); not parcelled.
    val isPending: Boolean = false
) : MediaAsset {

    // The parcel holds values with no field names, so position alone ties each write here to its
    // read in createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The non-null string fields are read back with !!, so a missing or null entry at one of
        // these positions throws on read.
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(longDescription)
        // A count comes first so the reader knows how many Image records follow. Two images give
        // the int 2, then two image records.
        out.writeInt(images.size)
        for (image in images) image.writeToParcel(out, flags)
        // writeStringList stores its own length, which createStringArrayList reads back, so no
        // separate count is written.
        out.writeStringList(directors)
        out.writeStringList(casts)
        out.writeInt(genres.size)
        for (genre in genres) genre.writeToParcel(out, flags)

        // Enums are stored by constant name and restored with valueOf, which throws
        // IllegalArgumentException if the name is not a constant of the reading enum.
        out.writeString(contentType.name)

        out.writeString(channelNumber)
        out.writeString(language)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        out.writeInt(if (isSimulcast) 1 else 0)

        out.writeInt(if (isFavorite) 1 else 0)

        out.writeInt(parentalRatingData.size)
        for (rating in parentalRatingData) rating.writeToParcel(out, flags)
        out.writeString(parentalRatingString)
        out.writeString(contentDescriptorString)
        out.writeLong(publishDate)
        out.writeString(media)
        out.writeLong(duration)
        out.writeString(durationString)

        out.writeLong(watchedPosition)
        out.writeFloat(downloadProgress)
        // State is stored by name like contentType, so it has the same valueOf behaviour on read.
        out.writeString(state.name)
        out.writeLong(downloadBytes)
        out.writeString(downloadPath)

        // The ads value, null or not, fills the ads slot so the readParcelable call in the Creator
        // has a matching entry and the reads after it stay aligned.
        out.writeParcelable(ads, flags)

        out.writeString(audio)
        out.writeString(color)
        out.writeString(resolution)
        out.writeString(countryOfOrigin)
        out.writeString(createdBy)
        out.writeString(releaseYear)
        out.writeStringList(subtitlesList)
        out.writeStringList(audiosList)
        // Programs use the same count-then-elements layout that Program.CREATOR reads back.
        out.writeInt(programList.size)
        for (program in programList) program.writeToParcel(out, flags)

        // Written inline with no count or null marker, because the Creator always reads it
        // straight through parcelableCreator<MyListInfo>().
        myListInfo.writeToParcel(out, flags)
        out.writeString(mediaProvider)
        out.writeStringList(tags)

        out.writeString(adUnit)
        out.writeString(assetUrl)

        // The count must equal the number of SubtitleSource.CREATOR reads in the Creator.
        out.writeInt(subtitlesSources.size)
        for (source in subtitlesSources) source.writeToParcel(out, flags)
        out.writeString(channelAlias)

        // Availability is stored by name and restored with AssetAvailability.valueOf.
        out.writeString(availability.name)
        // customMessage is the only nullable string. writeString accepts null and readString
        // returns it, so the Creator reads this field without !!.
        out.writeString(customMessage)
        out.writeString(licAssetUrl)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The Creator rebuilds a Channel by consuming the parcel front to back, one read per
    // constructor argument.
    class Creator : Parcelable.Creator<Channel> {
        override fun createFromParcel(`in`: Parcel): Channel {
            // Kotlin evaluates named arguments in the order they appear at the call site. That
            // order therefore is the read order, so reordering these lines shifts every later
            // read.
            return Channel(
                id = `in`.readString()!!,
                title = `in`.readString()!!,
                description = `in`.readString()!!,
                longDescription = `in`.readString()!!,

                // lists are stored as a count followed by each element
                images = `in`.readInt().let { size ->
                    ArrayList<Image>(size).apply { repeat(size) { add(Image.CREATOR.createFromParcel(`in`)) } }
                },
                directors = `in`.createStringArrayList()!!,
                casts = `in`.createStringArrayList()!!,
                genres = `in`.readInt().let { size ->
                    ArrayList<Genre>(size).apply { repeat(size) { add(Genre.CREATOR.createFromParcel(`in`)) } }
                },

                contentType = VideoContentType.valueOf(`in`.readString()!!),
                channelNumber = `in`.readString()!!,
                language = `in`.readString()!!,
                isSimulcast = `in`.readInt() != 0,

                isFavorite = `in`.readInt() != 0,

                parentalRatingData = `in`.readInt().let { size ->
                    ArrayList<ParentalRatingData>(size).apply {
                        // The rating elements are read through the kotlinx.parcelize generated
                        // creator, one per counted element, in contrast to the explicit CREATOR
                        // fields used for Image, Genre and Program.
                        repeat(size) { add(parcelableCreator<ParentalRatingData>().createFromParcel(`in`)) }
                    }
                },
                parentalRatingString = `in`.readString()!!,
                contentDescriptorString = `in`.readString()!!,
                publishDate = `in`.readLong(),
                media = `in`.readString()!!,
                duration = `in`.readLong(),
                durationString = `in`.readString()!!,

                watchedPosition = `in`.readLong(),
                downloadProgress = `in`.readFloat(),
                state = DownloadState.valueOf(`in`.readString()!!),
                downloadBytes = `in`.readLong(),
                downloadPath = `in`.readString()!!,
                ads = `in`.readParcelable(Channel::class.java.classLoader),

                audio = `in`.readString()!!,
                color = `in`.readString()!!,
                resolution = `in`.readString()!!,
                countryOfOrigin = `in`.readString()!!,
                createdBy = `in`.readString()!!,
                releaseYear = `in`.readString()!!,

                subtitlesList = `in`.createStringArrayList()!!,
                audiosList = `in`.createStringArrayList()!!,

                programList = `in`.readInt().let { size ->
                    ArrayList<Program>(size).apply { repeat(size) { add(Program.CREATOR.createFromParcel(`in`)) } }
                },

                myListInfo = parcelableCreator<MyListInfo>().createFromParcel(`in`),
                mediaProvider = `in`.readString()!!,
                tags = `in`.createStringArrayList()!!,

                adUnit = `in`.readString()!!,
                assetUrl = `in`.readString()!!,

                subtitlesSources = `in`.readInt().let { size ->
                    ArrayList<SubtitleSource>(size).apply {
                        // This is the last list read. The remaining reads are channelAlias,
                        // availability, customMessage and licAssetUrl, matching the writer's tail.
                        repeat(size) { add(SubtitleSource.CREATOR.createFromParcel(`in`)) }
                    }
                },
                channelAlias = `in`.readString()!!,

                availability = AssetAvailability.valueOf(`in`.readString()!!),
                customMessage = `in`.readString(),
                licAssetUrl = `in`.readString()!!
            )
        }

        /**
         * Android uses this to allocate typed arrays of Channel. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

    // The companion holds the single Creator instance that Android's Parcelable lookup uses.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()
    }
}
