/*
 * Decodes one page of content items with its pagination; data becomes an empty list when the key
 * is absent.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class SBTContentListResponse(
  val data: ArrayList<SBTMyListContent> = arrayListOf(),
  val pagination: SBTPagination,
)
