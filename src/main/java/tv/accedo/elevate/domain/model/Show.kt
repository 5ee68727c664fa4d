/*
 * Describes a series as a media asset with seasons, trailers and extras, usable with both kotlinx
 * serialization and Android parcels. The parcel path is hand-written: writeToParcel emits every
 * field in one fixed sequence, and Creator.createFromParcel rebuilds a Show by passing reads to
 * the constructor by position in that same sequence. Parcels carry no field names, so the two
 * methods form a single contract, and adding, removing or reordering a field in one without the
 * other shifts every later read. Android finds the Creator through the CREATOR field.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.model.download.DownloadState

/**
 * Serializable encoding works from the declared properties, while the Parcelable code below is
 * separate and has to be kept in step by hand whenever the constructor changes.
 */
@Serializable
data class Show constructor(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val longDescription: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val publishDate: Long = 0,
    override val contentType: VideoContentType = VideoContentType.Show,
    val seasonCount: Int = 0,
    val seasons: List<Season> = emptyList(),
    override val isFavorite: Boolean = false,
    override val parentalRatingData: List<ParentalRatingData> = emptyList(),
    override val parentalRatingString: String = "",
    override val contentDescriptorString: String = "",
    override val media: String = "",
    override val duration: Long = 0,
    override val durationString: String = "",
    override val watchedPosition: Long = 0,
    override val downloadProgress: Float = 0.0f,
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
    override val myListInfo: MyListInfo = MyListInfo(),
    override val mediaProvider: String = "",
    override val tags: List<String> = emptyList(),
    override val adUnit: String = "",
    override val assetUrl: String = "",
    override val subtitlesSources: List<SubtitleSource> = emptyList(),
    val episodeCount: Int = 0,
    val extraCount: Int = 0,
    val trailer: SupplementaryAsset? = null,
    val trailersAndExtras: List<SupplementaryAsset> = emptyList(),
    override val availability: AssetAvailability = AssetAvailability.Available,
    override val customMessage: String? = null,
    override val licAssetUrl: String = ""
) : MediaAsset, Parcelable {

    // Using parcel.let makes it refer to the parcel, and the Unit produced by the last write
    // satisfies the override's return type.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        it.writeString(id)
        it.writeString(title)
        it.writeString(description)
        it.writeString(longDescription)
        // Lists of parcelable children go out as a count followed by each element. For two images
        // it writes 2 and then two Image records, and the reader's List(2) calls Image.CREATOR
        // twice to consume them.
        it.writeInt(images.size)
        images.forEach { image -> image.writeToParcel(it, flags) }
        it.writeStringList(directors)
        it.writeStringList(casts)
        it.writeInt(genres.size)
        genres.forEach { genre -> genre.writeToParcel(it, flags) }
        it.writeLong(publishDate)
        // Enums travel by name and come back through valueOf, which throws
        // IllegalArgumentException for a name that is not a constant of that enum, so renaming a
        // constant breaks reading data written under the old name.
        it.writeString(contentType.name)
        it.writeInt(seasonCount)
        it.writeInt(seasons.size)
        seasons.forEach { season -> season.writeToParcel(it, flags) }
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        it.writeInt(if (isFavorite) 1 else 0)
        it.writeInt(parentalRatingData.size)
        parentalRatingData.forEach { rating -> rating.writeToParcel(it, flags) }
        it.writeString(parentalRatingString)
        it.writeString(contentDescriptorString)
        it.writeString(media)
        it.writeLong(duration)
        it.writeString(durationString)
        it.writeLong(watchedPosition)
        it.writeFloat(downloadProgress)
        it.writeString(state.name)
        it.writeLong(downloadBytes)
        it.writeString(downloadPath)
        // This slot holds the ads, and createFromParcel reads it back as a parcelable,
        // so it must stay to keep later fields aligned.
        it.writeParcelable(ads, flags)
        it.writeString(audio)
        it.writeString(color)
        it.writeString(resolution)
        it.writeString(countryOfOrigin)
        it.writeString(createdBy)
        it.writeString(releaseYear)
        it.writeStringList(subtitlesList)
        it.writeStringList(audiosList)
        // MyListInfo is written inline with no count or null flag, so the reader decodes it
        // directly with its parcelize creator at this exact position.
        myListInfo.writeToParcel(it, flags)
        it.writeString(mediaProvider)
        it.writeStringList(tags)
        it.writeString(adUnit)
        it.writeString(assetUrl)
        it.writeInt(subtitlesSources.size)
        subtitlesSources.forEach { source -> source.writeToParcel(it, flags) }
        it.writeInt(episodeCount)
        it.writeInt(extraCount)
        // The nullable trailer is preceded by a flag, either 1 followed by its record or a lone 0,
        // so the reader knows whether to call SupplementaryAsset.CREATOR.
        if (trailer != null) {
            it.writeInt(1)
            trailer.writeToParcel(it, flags)
        } else it.writeInt(0)
        it.writeInt(trailersAndExtras.size)
        trailersAndExtras.forEach { asset -> asset.writeToParcel(it, flags) }
        it.writeString(availability.name)
        // customMessage may be null. writeString accepts null and the reader uses a plain
        // readString without a cast, so null survives the round trip, while the other strings are
        // cast to String on read.
        it.writeString(customMessage)
        it.writeString(licAssetUrl)
    }

    // Zero reports that the written contents hold no file descriptors.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Show> {
        /**
         * Each argument is one read, made in writeToParcel's order and matched to constructor
         * parameters by position, which relies on Kotlin evaluating arguments left to right. A
         * null read where the cast expects String fails with an exception.
         */
        override fun createFromParcel(parcel: Parcel): Show = Show(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList() as List<String>,
            parcel.createStringArrayList() as List<String>,
            List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
            parcel.readLong(),
            VideoContentType.valueOf(parcel.readString() as String),
            parcel.readInt(),
            List(parcel.readInt()) { Season.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            List(parcel.readInt()) { parcelableCreator<ParentalRatingData>().createFromParcel(parcel) },
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readLong(),
            parcel.readString() as String,
            parcel.readLong(),
            parcel.readFloat(),
            DownloadState.valueOf(parcel.readString() as String),
            parcel.readLong(),
            parcel.readString() as String,
            parcel.readParcelable<Ad>(Show::class.java.classLoader),
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.createStringArrayList() as List<String>,
            parcel.createStringArrayList() as List<String>,
            parcelableCreator<MyListInfo>().createFromParcel(parcel),
            parcel.readString() as String,
            parcel.createStringArrayList() as List<String>,
            parcel.readString() as String,
            parcel.readString() as String,
            List(parcel.readInt()) { SubtitleSource.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else SupplementaryAsset.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { SupplementaryAsset.CREATOR.createFromParcel(parcel) },
            AssetAvailability.valueOf(parcel.readString() as String),
            parcel.readString(),
            parcel.readString() as String
        )

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<Show?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Show, which is where the Android parcel
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Show> = Creator()
    }
}
