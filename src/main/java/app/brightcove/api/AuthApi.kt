package app.brightcove.api

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTTokenResponse

/** The SSO calls: token refresh and the account PATCH that revokes the session. */
interface AuthApi {
    suspend fun requestToken(username: String): SBTTokenResponse

    suspend fun patchResource(profileId: String)
}
