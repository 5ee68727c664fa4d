/*
 * Builds requests for one item of a profile's my list with bearer token and profile-id headers.
 * Type 0 queries my-list filtered by contentId; any other type addresses my-list followed by the
 * contentId as a path.
 */
package app.brightcove.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class MyListRequestBlock(
    private val request: HttpRequestBuilder,
    private val token: String,
    private val profileId: String,
    private val contentId: String,
    private val requestType: Int
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, component2: URLBuilder) {
        when (requestType) {
            0 -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)
                url.appendPathSegments("my-list")
                with(url) { parameters.append("filter_type", "contentId"); parameters.append("value", contentId) }
            }
            else -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)
                // Here the id is placed in the path instead of being sent as a filter parameter.
                url.appendPathSegments("my-list", contentId)
            }
        }
    }
}
