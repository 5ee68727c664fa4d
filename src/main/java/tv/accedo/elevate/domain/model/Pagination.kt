/*
 * Holds whether another page of results can be requested, false by default.
 */
package tv.accedo.elevate.domain.model

data class Pagination(val hasNextPage: Boolean = false)
