/*
 * Pairs one page of media assets, empty by default, with its pagination data.
 */
package tv.accedo.elevate.domain.model

data class PaginatedContentList(
    val items: List<MediaAsset> = listOf(),
    val pagination: Pagination
)
