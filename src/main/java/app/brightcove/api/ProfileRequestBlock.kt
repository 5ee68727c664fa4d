/*
 * Adds a bearer token and a profile-id header to a request and points it at the profile path.
 */
package app.brightcove.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class ProfileRequestBlock(
    private val request: HttpRequestBuilder,
    private val token: String,
    private val profileId: String,
    private val requestType: Int
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, component2: URLBuilder) {
        // Both branches add the same header and path, so the request type does not change the
        // result.
        when (requestType) {
            0 -> {
                request.headers.append("Authorization", "Bearer $token")
                url.appendPathSegments("profile")
                request.headers.append("profile-id", profileId)
            }
            else -> {
                request.headers.append("Authorization", "Bearer $token")
                url.appendPathSegments("profile")
                request.headers.append("profile-id", profileId)
            }
        }
    }
}
