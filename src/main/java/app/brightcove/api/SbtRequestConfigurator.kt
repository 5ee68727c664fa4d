/*
 * Builds the headers, URL path and JSON body for one of two user-service requests on a Ktor
 * request builder. Which request is built is fixed by the secondary constructor used, and the
 * instance then acts as a two-argument function applied to a URLBuilder. Both branches read an
 * auth token from the app's current login configuration on every call, so a config change takes
 * effect on the next request.
 */
package app.brightcove.api

import kotlinx.serialization.json.Json
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTDeleteRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTTokenRequest
import app.settings2.AppConfigRepository

/**
 * Configures a user request: mode 0 posts a token refresh, mode 1 patches the user with a delete request.
 */
class SbtRequestConfigurator private constructor(
    val op: Int,
    val req: HttpRequestBuilder,
    val userToken: String,
    val self: SbtRequestClient,
) : Function2<URLBuilder, URLBuilder, Unit> {

    /**
     * Stores op 1, so the given token is sent as a bearer Authorization header.
     */
    constructor(req: HttpRequestBuilder, accessToken: String, self: SbtRequestClient) :
        this(1, req, accessToken, self)

    /**
     * Both constructors take a String, so only the parameter order (client before token) picks
     * this one, which stores op 0 and sends the token inside the body.
     */
    constructor(req: HttpRequestBuilder, self: SbtRequestClient, refreshToken: String) :
        this(0, req, refreshToken, self)

    override fun invoke(url: URLBuilder, u: URLBuilder) {
        when (op) {
            0 -> {
                // Throws ClassCastException unless apiService is an AppConfigRepository.
                val token = (self.apiService as AppConfigRepository)
                    .currentConfig.loginServiceConfiguration.xAuthToken
                req.headers.append("X-Auth-Token", "Bearer $token")
                req.headers.append("Origin-SBT", "ACME")
                // Appends to whatever path the URL builder already holds rather than replacing it.
                url.appendPathSegments("/api/v1/user/token")
                req.contentType(ContentType.Application.Json)
                req.setBody(Json.encodeToString(SBTTokenRequest.serializer(), SBTTokenRequest(userToken)))
            }
            else -> {
                req.headers.append("Authorization", "Bearer $userToken")
                val token = (self.apiService as AppConfigRepository)
                    .currentConfig.loginServiceConfiguration.xAuthToken
                req.headers.append("X-Auth-Token", "Bearer $token")
                req.headers.append("Origin-SBT", "ACME")
                url.appendPathSegments("/api/v1/user")
                req.contentType(ContentType.Application.Json)
                // The body always carries the constant false.
                req.setBody(Json.encodeToString(SBTDeleteRequest.serializer(), SBTDeleteRequest(false)))
            }
        }
    }
}
