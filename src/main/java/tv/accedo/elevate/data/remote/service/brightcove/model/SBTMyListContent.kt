/*
 * Holds one saved content entry decoded with kotlinx.serialization, keeping its ids, names,
 * images, timestamps, duration and rating as plain strings.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding maps the JSON key _id to id and fails if any field without a default is missing, while
 * a missing seasonId or adUnit becomes an empty string.
 */
@Serializable
data class SBTMyListContent(
  @SerialName("_id") val id: String,
  val addedAt: String,
  val backgroundImage: String,
  val cardImage: String,
  val contentFormat: String,
  val contentId: String,
  val contentName: String,
  val contentType: String,
  val createdAt: String,
  val duration: String,
  val genre: String,
  val parentalRating: String,
  val profileId: String,
  val shortDescriptionEpisode: String,
  val shortDescriptionTitle: String,
  val titleId: String,
  val titleName: String,
  val updatedAt: String,
  val seasonId: String = "",
  val adUnit: String = ""
)
