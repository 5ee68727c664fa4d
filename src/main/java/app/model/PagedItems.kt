package app.model

/**
 * One page of a paged list: the items, the page number, the total item count the service
 * reports and whether a next page exists.
 */
data class PagedItems<out T>(
    @JvmField val items: List<T> = emptyList(),
    @JvmField val page: Int = 0,
    @JvmField val totalCount: Int = 0,
    @JvmField val hasNextPage: Boolean = false,
)
