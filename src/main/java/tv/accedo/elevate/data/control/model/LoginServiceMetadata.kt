/*
 * Carries the login, sign-up and single sign-on endpoint URLs plus an auth token, deserialized
 * with kotlinx.serialization.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys conta, contaSignup and url fill the renamed properties, and any absent key takes
 * its default, keeping the {origin} placeholder unfilled.
 */
@Serializable
data class LoginServiceMetadata(
    @SerialName("conta")
    val loginEndpointUrl: String = "https://account.portal.example/signin?redirect={origin}",
    @SerialName("contaSignup")
    val signUpEndpointUrl: String = "",
    @SerialName("url")
    val ssoEndpointUrl: String = "https://auth.portal.example/",
    val xAuthToken: String = ""
)
