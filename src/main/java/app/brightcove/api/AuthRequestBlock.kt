/*
 * Sets up an outgoing HTTP request from one constructor argument whose meaning depends on a
 * numeric request type. For types 0 and 1 the argument is a bearer token for the user path; for
 * any other type it is a DRM token request body sent as JSON.
 */
package app.brightcove.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

import tv.accedo.elevate.data.remote.service.brightcove.model.DrmTokenRequestBody

class AuthRequestBlock(
    private val request: HttpRequestBuilder,
    private val arg: Any,
    private val requestType: Int
) : (URLBuilder, URLBuilder) -> Unit {

    /**
     * Read only for types 0 and 1, and body only for the rest, because a mismatched argument
     * throws ClassCastException when read.
     */
    private val token: String
        get() = arg as String

    private val body: DrmTokenRequestBody
        get() = arg as DrmTokenRequestBody

    override fun invoke(url: URLBuilder, component2: URLBuilder) {
        when (requestType) {
            0, 1 -> {
                request.headers.append("Authorization", "Bearer $token")
                url.appendPathSegments("user")
            }
            else -> {
                url.appendPathSegments("drm/auth")
                request.contentType(ContentType.Application.Json)
                request.setBody(
                    Json.encodeToString(DrmTokenRequestBody.serializer(), body)
                )
            }
        }
    }
}
