/*
 * Carries login, SSO and sign-up endpoints plus an auth token; absent fields decode as empty
 * strings.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class LoginServiceConfiguration(
    val loginServiceEndpoint: String = "",
    val ssoServiceEndpoint: String = "",
    val signUpEndpoint: String = "",
    val xAuthToken: String = ""
)
