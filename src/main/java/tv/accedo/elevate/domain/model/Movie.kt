/*
 * Defines the movie record as an immutable media asset that can travel both through kotlinx
 * serialization and through Android Parcels. The Parcel form is hand-written: writeToParcel emits
 * the fields in one fixed sequence, and Creator.createFromParcel reads them back in exactly that
 * sequence, so any field added, removed or reordered must be changed identically in both. Lists of
 * Parcelable items are sent as a count followed by each element, the optional trailer is preceded
 * by a presence flag, and enums travel as their names.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.model.download.DownloadState

/**
 * Only id lacks a default, so callers and serialized input may omit every other field and get
 * empty strings, zeros, empty lists, Idle state and Available availability.
 */
@Serializable
public data class Movie(
        override val id: String,
        override val title: String = "",
        override val description: String = "",
        override val longDescription: String = "",
        override val images: List<tv.accedo.elevate.domain.model.Image> = listOf(),
        override val directors: List<String> = listOf(),
        override val casts: List<String> = listOf(),
        override val genres: List<Genre> = listOf(),
        override val parentalRatingData: List<ParentalRatingData> = listOf(),
        override val contentType: VideoContentType = VideoContentType.Movie,
        override val parentalRatingString: String = "",
        override val contentDescriptorString: String = "",
        override val publishDate: Long = 0,
        override val media: String = "",
        override val duration: Long = 0,
        override val durationString: String = "",
        override val watchedPosition: Long = 0,
        override val isFavorite: Boolean = false,
        override val downloadProgress: Float = 0f,
        override val state: DownloadState = DownloadState.Idle,
        override val downloadBytes: Long = 0,
        override val downloadPath: String = "",
        @Contextual
        override val ads: tv.accedo.elevate.domain.Ad? = null,
        override val audio: String = "",
        override val color: String = "",
        override val resolution: String = "",
        override val countryOfOrigin: String = "",
        override val createdBy: String = "",
        override val releaseYear: String = "",
        override val subtitlesList: List<String> = listOf(),
        override val audiosList: List<String> = listOf(),
        override val myListInfo: MyListInfo = MyListInfo(),
        val lastViewedAt: String = "",
        override val mediaProvider: String = "",
        override val tags: List<String> = listOf(),
        override val adUnit: String = "",
        override val assetUrl: String = "",
        override val subtitlesSources: List<SubtitleSource> = listOf(),
        val codecInfo: CodecInfo = CodecInfo(),
        val extraCount: Int = 0,
        val trailer: SupplementaryAsset? = null,
        val trailersAndExtras: List<SupplementaryAsset> = listOf(),
        override val availability: AssetAvailability = AssetAvailability.Available,
        override val customMessage: String? = null,
        override val licAssetUrl: String = "",
) : tv.accedo.elevate.domain.model.MediaAsset, Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Movie> = Creator()
  }

  class Creator : Parcelable.Creator<Movie> {
    override fun createFromParcel(source: Parcel): Movie {
      // Arguments are read in the same order writeToParcel wrote them. Each readString()!! throws
      // NullPointerException if a null string sits in that slot; only customMessage is read
      // without it.
      return Movie(
              id = source.readString()!!,
              title = source.readString()!!,
              description = source.readString()!!,
              longDescription = source.readString()!!,
              images = List(source.readInt()) { Image.CREATOR.createFromParcel(source) },
              directors = source.createStringArrayList()!!,
              casts = source.createStringArrayList()!!,
              genres = List(source.readInt()) { Genre.CREATOR.createFromParcel(source) },
              parentalRatingData =
                      List(source.readInt()) { parcelableCreator<ParentalRatingData>().createFromParcel(source) },
              contentType = VideoContentType.valueOf(source.readString()!!),
              parentalRatingString = source.readString()!!,
              contentDescriptorString = source.readString()!!,
              publishDate = source.readLong(),
              media = source.readString()!!,
              duration = source.readLong(),
              durationString = source.readString()!!,
              watchedPosition = source.readLong(),
              isFavorite = source.readInt() != 0,
              downloadProgress = source.readFloat(),
              state = DownloadState.valueOf(source.readString()!!),
              downloadBytes = source.readLong(),
              downloadPath = source.readString()!!,
              ads = source.readParcelable(Movie::class.java.classLoader),
              audio = source.readString()!!,
              color = source.readString()!!,
              resolution = source.readString()!!,
              countryOfOrigin = source.readString()!!,
              createdBy = source.readString()!!,
              releaseYear = source.readString()!!,
              subtitlesList = source.createStringArrayList()!!,
              audiosList = source.createStringArrayList()!!,
              myListInfo = parcelableCreator<MyListInfo>().createFromParcel(source),
              lastViewedAt = source.readString()!!,
              mediaProvider = source.readString()!!,
              tags = source.createStringArrayList()!!,
              adUnit = source.readString()!!,
              assetUrl = source.readString()!!,
              subtitlesSources =
                      List(source.readInt()) { SubtitleSource.CREATOR.createFromParcel(source) },
              codecInfo = parcelableCreator<CodecInfo>().createFromParcel(source),
              extraCount = source.readInt(),
              trailer =
                      if (source.readInt() == 0) {
                        // A 0 flag means writeToParcel found no trailer and wrote nothing after
                        // the flag.
                        null
                      } else {
                        // A non-zero flag means the trailer's own fields follow immediately.
                        SupplementaryAsset.CREATOR.createFromParcel(source)
                      },
              trailersAndExtras =
                      List(source.readInt()) { SupplementaryAsset.CREATOR.createFromParcel(source) },
              availability = AssetAvailability.valueOf(source.readString()!!),
              customMessage = source.readString(),
              licAssetUrl = source.readString()!!,
      )
    }

    /**
     * Returns an array of the requested size with every slot null, for example three nulls for
     * size 3.
     */
    override fun newArray(size: Int): Array<Movie?> {
      return arrayOfNulls(size)
    }
  }

  // Zero declares that the parcelled form carries no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
          dest: Parcel,
          flags: Int,
  ) {
    // The sequence of writes below is the wire format that createFromParcel depends on.
    dest.apply {
      writeString(id)
      writeString(title)
      writeString(description)
      writeString(longDescription)
      // The count comes first so the reader knows how many elements to rebuild; with two images
      // this writes 2, then each image's fields, and the reader runs List(2) with Image.CREATOR.
      writeInt(images.size)
      images.forEach { it.writeToParcel(dest, flags) }
      // writeStringList pairs with createStringArrayList on the reading side.
      writeStringList(directors)
      writeStringList(casts)
      writeInt(genres.size)
      genres.forEach { it.writeToParcel(dest, flags) }
      writeInt(parentalRatingData.size)
      parentalRatingData.forEach { it.writeToParcel(dest, flags) }
      // The enum goes out by name; if that name is missing from the reader's VideoContentType,
      // valueOf throws IllegalArgumentException.
      writeString(contentType.name)
      writeString(parentalRatingString)
      writeString(contentDescriptorString)
      writeLong(publishDate)
      writeString(media)
      writeLong(duration)
      writeString(durationString)
      writeLong(watchedPosition)
      // Parcel has no boolean writer used here, so true becomes 1 and false 0, and the reader
      // treats any non-zero value as true.
      if (isFavorite) writeInt(1) else writeInt(0)
      writeFloat(downloadProgress)
      writeString(state.name)
      writeLong(downloadBytes)
      writeString(downloadPath)
      // writeParcelable records the class name before the contents and accepts null, so a missing
      // ad reads back as null through Movie's class loader.
      writeParcelable(ads, flags)
      writeString(audio)
      writeString(color)
      writeString(resolution)
      writeString(countryOfOrigin)
      writeString(createdBy)
      writeString(releaseYear)
      writeStringList(subtitlesList)
      writeStringList(audiosList)
      // Written inline with no count or flag because the field is non-null; the reader rebuilds it
      // with parcelableCreator.
      myListInfo.writeToParcel(dest, flags)
      writeString(lastViewedAt)
      writeString(mediaProvider)
      writeStringList(tags)
      writeString(adUnit)
      writeString(assetUrl)
      writeInt(subtitlesSources.size)
      subtitlesSources.forEach { it.writeToParcel(dest, flags) }
      codecInfo.writeToParcel(dest, flags)
      writeInt(extraCount)
      // Presence flag for the nullable trailer: 0 alone when absent, 1 followed by its fields when
      // present.
      if (trailer == null) {
        writeInt(0)
      } else {
        writeInt(1)
        trailer.writeToParcel(dest, flags)
      }
      writeInt(trailersAndExtras.size)
      trailersAndExtras.forEach { it.writeToParcel(dest, flags) }
      writeString(availability.name)
      // Parcel.writeString accepts null, which is why the reader takes customMessage without a
      // non-null assertion.
      writeString(customMessage)
      // The last field on the wire; a new field appended here must also be read last in
      // createFromParcel.
      writeString(licAssetUrl)
    }
  }
}
