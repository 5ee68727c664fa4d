/*
 * Program models one scheduled program on a channel, with start and end times in epoch
 * milliseconds, and serves as a MediaAsset through its overridden properties. Its live-status
 * helpers compare the current epoch time from getCurrentEpochInMilli with the program's start and
 * end times. Parcelling is written by hand: writeToParcel emits the fields in a fixed sequence,
 * and CREATOR.createFromParcel reads them back positionally into the constructor. Both methods
 * must therefore stay in the same order.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.extension.getCurrentEpochInMilli
import tv.accedo.elevate.domain.model.download.DownloadState

/**
 * Every property has an empty, zero or default-object default, so Program() builds a blank
 * instance and callers can set only the fields they need.
 */
data class Program(
    override val id: String = "",
    override val title: String = "",
    override val description: String = "",
    override val longDescription: String = "",
    override val images: List<Image> = listOf(),
    override val directors: List<String> = listOf(),
    override val casts: List<String> = listOf(),
    override val genres: List<Genre> = listOf(),
    override val media: String = "",
    override val contentType: VideoContentType = VideoContentType.Undefined,
    val mediaId: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val channelId: String = "",
    val channelName: String = "",
    val episodeName: String = "",
    val channelAlias: String = "",
    val isChannelSimulcast: Boolean = false,
    override val parentalRatingData: List<ParentalRatingData> = listOf(),
    override val parentalRatingString: String = "",
    override val contentDescriptorString: String = "",
    override val publishDate: Long = 0,
    override val duration: Long = 0,
    override val durationString: String = "",
    override val watchedPosition: Long = 0,
    override val isFavorite: Boolean = false,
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
    override val subtitlesList: List<String> = listOf(),
    override val audiosList: List<String> = listOf(),
    val type: String = "",
    override val myListInfo: MyListInfo = MyListInfo(),
    val macros: ProgramMacros = ProgramMacros(),
    override val mediaProvider: String = "",
    override val tags: List<String> = emptyList(),
    override val adUnit: String = "",
    override val assetUrl: String = "",
    override val subtitlesSources: List<SubtitleSource> = listOf(),
    val drmAssetId: String = "",
    val streamUrlForChromecast: String = "",
    override val availability: AssetAvailability = AssetAvailability.Available,
    override val customMessage: String? = null,
    override val licAssetUrl: String = "",
    // Milliseconds since startTime, recomputed once a second by ProgramTimeRefresher; not parcelled.
    val progress: Long = 0
) : Parcelable, MediaAsset {

    // The test uses >=, so a program starting exactly now counts as future. getLiveProgress checks
    // isLive first, so at that instant the live branch is the one taken.
    private fun isFuture() = startTime >= getCurrentEpochInMilli()
    fun isDRMProtected() = drmAssetId.isNotEmpty()

    // The until range is half-open: startTime is inclusive and endTime exclusive. If endTime is
    // not after startTime, the range is empty and the program is never live.
    fun isLive() =
        getCurrentEpochInMilli() in (startTime until endTime)

    // Returns the share of the airing that has elapsed, from 0 to 1. For example, with startTime
    // 1000, endTime 5000 and now 2000, the result is 1000 / 4000 = 0.25.
    fun getLiveProgress(): Float {
        return if (isLive()) {
            val progress = getCurrentEpochInMilli() - startTime
            val duration = endTime - startTime

            // The divisor cannot be zero here, because isLive being true means startTime until
            // endTime is non-empty, so endTime - startTime is at least 1.
            progress.toFloat() / duration.toFloat()
        } else if (isFuture()) {
            0f
        } else {
            // This branch is reached once now is at or past endTime, so a finished program shows
            // full progress.
            1f
        }
    }

    // The write order is the wire format. Any field added, removed or moved must be changed in the
    // same position in createFromParcel, or every later read shifts and misparses.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(longDescription)
        // Lists of objects are written as a count followed by each element. createFromParcel reads
        // the count and repeats the element read that many times.
        out.writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        out.writeStringList(directors)
        out.writeStringList(casts)
        out.writeInt(genres.size)
        genres.forEach { it.writeToParcel(out, flags) }
        out.writeString(media)
        // Enums travel as their name strings. On read, valueOf throws IllegalArgumentException for
        // a name that is not a constant of the reading enum.
        out.writeString(contentType.name)
        out.writeString(mediaId)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeString(channelId)
        out.writeString(channelName)
        out.writeString(episodeName)
        out.writeString(channelAlias)
        // Booleans are written as 1 or 0 and are restored with readInt() != 0.
        out.writeInt(if (isChannelSimulcast) 1 else 0)
        out.writeInt(parentalRatingData.size)
        parentalRatingData.forEach { it.writeToParcel(out, flags) }
        out.writeString(parentalRatingString)
        out.writeString(contentDescriptorString)
        out.writeLong(publishDate)
        out.writeLong(duration)
        out.writeString(durationString)
        out.writeLong(watchedPosition)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeFloat(downloadProgress)
        out.writeString(state.name)
        out.writeLong(downloadBytes)
        out.writeString(downloadPath)
        // ads is nullable, and writeParcelable records a null marker for it. On read it is
        // restored via readParcelable using Program's class loader.
        out.writeParcelable(ads, flags)
        out.writeString(audio)
        out.writeString(color)
        out.writeString(resolution)
        out.writeString(countryOfOrigin)
        out.writeString(createdBy)
        out.writeString(releaseYear)
        out.writeStringList(subtitlesList)
        out.writeStringList(audiosList)
        out.writeString(type)
        myListInfo.writeToParcel(out, flags)
        macros.writeToParcel(out, flags)
        out.writeString(mediaProvider)
        out.writeStringList(tags)
        out.writeString(adUnit)
        out.writeString(assetUrl)
        out.writeInt(subtitlesSources.size)
        subtitlesSources.forEach { it.writeToParcel(out, flags) }
        out.writeString(drmAssetId)
        out.writeString(streamUrlForChromecast)
        out.writeString(availability.name)
        // customMessage is the only nullable string, so createFromParcel reads it without !!.
        out.writeString(customMessage)
        out.writeString(licAssetUrl)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Program> {
        /**
         * Constructor arguments are positional, so each read must sit at the index of the matching
         * property. progress is not passed, so a recreated Program gets its default of 0.
         */
        override fun createFromParcel(source: Parcel) =
            Program(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                mutableListOf<Image>().apply {
                    repeat(source.readInt()) { add(Image.CREATOR.createFromParcel(source)) }
                },
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                mutableListOf<Genre>().apply {
                    repeat(source.readInt()) { add(Genre.CREATOR.createFromParcel(source)) }
                },
                source.readString()!!,
                VideoContentType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                mutableListOf<ParentalRatingData>().apply {
                    // ParentalRatingData and MyListInfo get their creator through
                    // kotlinx.parcelize's parcelableCreator, while the other nested types are read
                    // through their CREATOR objects directly.
                    repeat(source.readInt()) { add(parcelableCreator<ParentalRatingData>().createFromParcel(source)) }
                },
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readInt() != 0,
                source.readFloat(),
                DownloadState.valueOf(source.readString()!!),
                source.readLong(),
                source.readString()!!,
                source.readParcelable(Program::class.java.classLoader),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.readString()!!,
                parcelableCreator<MyListInfo>().createFromParcel(source),
                ProgramMacros.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.createStringArrayList()!!,
                source.readString()!!,
                source.readString()!!,
                mutableListOf<SubtitleSource>().apply {
                    repeat(source.readInt()) { add(SubtitleSource.CREATOR.createFromParcel(source)) }
                },
                source.readString()!!,
                source.readString()!!,
                AssetAvailability.valueOf(source.readString()!!),
                source.readString(),
                source.readString()!!
            )

        /**
         * Fills the new array with nulls, as Parcelable.Creator requires for typed-array
         * unparcelling.
         */
        override fun newArray(size: Int): Array<Program?> = arrayOfNulls(size)
    }
}
