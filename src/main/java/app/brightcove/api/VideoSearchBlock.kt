/*
 * Builds a paged video search query with separate show and video offsets that share one page size.
 */
package app.brightcove.api

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class VideoSearchBlock(
    private val query: String,
    private val client: BrightcoveApiClient,
    private val showPage: Int,
    private val pageSize: Int,
    private val videoPage: Int,
    private val profileType: String
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, component2: URLBuilder) {
        url.appendPathSegments("videos/search")
        url.parameters.apply {
            append("q", query)
            // Pages count from 1: page 3 with pageSize 20 gives (3 - 1) * 20 = 40, and page 1
            // gives 0.
            append("showOffset", ((showPage - 1) * pageSize).toString())
            append("videoOffset", ((videoPage - 1) * pageSize).toString())
            append("limit", pageSize.toString())
            append("profileType", profileType)
        }
    }
}
