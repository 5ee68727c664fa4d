/*
 * Packs two unrelated two-argument functions into one class and picks the behaviour by which
 * constructor ran. The request mode adds a bearer token, a profile path and a JSON-encoded profile
 * creation body to a request and returns Unit. The scroll mode turns a ScrollHeightState into a
 * map of its height, scroll value and scroll offset. The three shared fields change meaning with
 * the mode, so each branch casts them back to the types its constructor stored.
 */
package app.brightcove.api

import app.ui.ScrollHeightState
import app.ui.scrollOffset
import app.ui.scrollValue
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTCreateProfileRequest

class ProfileCreateRequestBlock : (Any?, Any?) -> Any {

    private val requestType: Int
    private val tokenOrHeightKey: String
    private val requestOrValueKey: Any
    private val bodyOrOffsetKey: Any

    /** Saves a scroll state as a map under the height, scroll value and scroll offset keys. */
    constructor() {
        requestType = 1
        tokenOrHeightKey = "height"
        requestOrValueKey = "ScrollValue"
        bodyOrOffsetKey = "ScrollOffset"
    }

    constructor(request: HttpRequestBuilder, token: String, body: SBTCreateProfileRequest) {
        requestType = 0
        requestOrValueKey = request
        tokenOrHeightKey = token
        bodyOrOffsetKey = body
    }

    /**
     * Mode 0 reads only param1, as the URLBuilder, and mode 1 reads only param2, as the state; an
     * argument of another type throws ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?): Any {
        return when (requestType) {
            0 -> {
                val request = requestOrValueKey as HttpRequestBuilder
                val body = bodyOrOffsetKey as SBTCreateProfileRequest
                val url = param1 as URLBuilder
                request.headers.append("Authorization", "Bearer $tokenOrHeightKey")
                url.appendPathSegments("profile")
                request.contentType(ContentType.Application.Json)
                request.setBody(
                    Json.encodeToString(SBTCreateProfileRequest.serializer(), body)
                )
                Unit
            }
            else -> {
                val scrollValueKey = requestOrValueKey as String
                val scrollOffsetKey = bodyOrOffsetKey as String
                val state = param2 as ScrollHeightState
                mapOf(
                    tokenOrHeightKey to state.height,
                    scrollValueKey to state.scrollValue,
                    scrollOffsetKey to state.scrollOffset
                )
            }
        }
    }
}
