package app.model

/**
 * One page of a paged list: the items, the page number, the total item count the service
 * reports (pageSize) and whether a next page exists (complete).
 */
data class PagedItems<out T>(
    @JvmField val items: List<T> = emptyList(),
    @JvmField val page: Int = 0,
    @JvmField val pageSize: Int = 0,
    @JvmField val complete: Boolean = false,
)
