/*
 * Builds paged content requests that always carry a bearer token and a profile-id header, and
 * picks the path and query from a request type. The url value is either a path to append or, for
 * the continue-watching and my-list filter lookups, the id sent as the filter value.
 */
package app.brightcove.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.appendPathSegments

class ContainerRequestBlock(
    private val request: HttpRequestBuilder,
    private val token: String,
    private val profileId: String,
    private val pageNumber: Int,
    private val url: String,
    private val requestType: Int
) : (URLBuilder, URLBuilder) -> Unit {

    /**
     * Takes url before pageNumber and forwards both to the primary constructor unchanged.
     */
    constructor(
        request: HttpRequestBuilder,
        token: String,
        profileId: String,
        url: String,
        pageNumber: Int,
        requestType: Int
    ) : this(request, token, profileId, pageNumber, url, requestType)

    override fun invoke(urlBuilder: URLBuilder, urlBuilder2: URLBuilder) {
        when (requestType) {
            0 -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)

                // A my-list query already carries its own query string, so the page is appended to it
                if (url.contains("my-list?")) {
                    // With url "my-list?sort=az" and page 2, this appends "my-list?sort=az&page=2"
                    // as already-encoded text, so the ? and & are kept as written rather than
                    // escaped.
                    urlBuilder.appendEncodedPathSegments("$url&page=$pageNumber")
                } else {
                    urlBuilder.appendEncodedPathSegments(url)
                    // Other paths get page as a real query parameter, which the builder encodes
                    // itself.
                    urlBuilder.parameters.append("page", pageNumber.toString())
                }
            }

            1 -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)
                urlBuilder.appendEncodedPathSegments(url)
                urlBuilder.parameters.append("page", pageNumber.toString())
            }

            // Types 2 and 3 differ only in filter_type, titleId here against seasonId, with url
            // holding the id to match.
            2 -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)
                urlBuilder.appendPathSegments("continue-watching")
                urlBuilder.parameters.apply {
                    append("page", pageNumber.toString())
                    append("filter_type", "titleId")
                    append("value", url)
                }
            }

            3 -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)
                urlBuilder.appendPathSegments("continue-watching")
                urlBuilder.parameters.apply {
                    append("page", pageNumber.toString())
                    append("filter_type", "seasonId")
                    append("value", url)
                }
            }

            else -> {
                request.headers.append("Authorization", "Bearer $token")
                request.headers.append("profile-id", profileId)
                urlBuilder.appendPathSegments("my-list")
                urlBuilder.parameters.apply {
                    append("filter_type", "titleId")
                    append("value", url)
                    append("page", pageNumber.toString())
                }
            }
        }
    }
}
