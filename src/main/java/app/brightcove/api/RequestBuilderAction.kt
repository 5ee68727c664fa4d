/*
 * Configures one SBT request by mutating the captured HttpRequestBuilder and the first URLBuilder
 * argument; the second URLBuilder is ignored. Every kind adds a Bearer Authorization header from
 * the token and a profile-id header, appends one path segment, and sets the JSON content type. The
 * body is the request object encoded to a JSON string with its own serializer. requestBody must be
 * the type that the kind expects, or the cast throws ClassCastException before any header is
 * added.
 */
package app.brightcove.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContentRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpdateProfileRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest

// Kind 0 posts continue-watching, kind 1 patches the profile, any other kind posts to my-list.
class RequestBuilderAction(
    private val builder: HttpRequestBuilder,
    private val token: String,
    private val profileId: String,
    private val requestBody: Any,
    private val kind: Int
) : (URLBuilder, URLBuilder) -> Unit {


    override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        when (this.kind) {
            0 -> {
                // The cast comes first, so a wrong requestBody type leaves the builder untouched.
                val request = this.requestBody as SBTUpsertContinueWatchingRequest
                this.builder.headers.append("Authorization", "Bearer " + this.token)
                this.builder.headers.append("profile-id", this.profileId)
                urlBuilder.appendPathSegments("continue-watching")
                this.builder.contentType(ContentType.Application.Json)
                // The body is already a JSON String when it is set, encoded with the default Json
                // configuration.
                val body = Json.encodeToString(SBTUpsertContinueWatchingRequest.serializer(), request)
                this.builder.setBody(body)
            }

            1 -> {
                val request = this.requestBody as SBTUpdateProfileRequest
                this.builder.headers.append("Authorization", "Bearer " + this.token)
                // Here the path segment is appended before the profile-id header. The order has no
                // effect because headers and URL are separate parts of the request.
                urlBuilder.appendPathSegments("profile")
                this.builder.headers.append("profile-id", this.profileId)
                this.builder.contentType(ContentType.Application.Json)
                val body = Json.encodeToString(SBTUpdateProfileRequest.serializer(), request)
                this.builder.setBody(body)
            }

            else -> {
                // Any kind other than 0 or 1, for example 2 or -1, takes this my-list branch.
                val request = this.requestBody as SBTMyListContentRequest
                this.builder.headers.append("Authorization", "Bearer " + this.token)
                this.builder.headers.append("profile-id", this.profileId)
                urlBuilder.appendPathSegments("my-list")
                this.builder.contentType(ContentType.Application.Json)
                val body = Json.encodeToString(SBTMyListContentRequest.serializer(), request)
                this.builder.setBody(body)
            }
        }

    }
}
