/*
 * Holds profile service settings decoded with kotlinx.serialization; the input key url fills
 * profileServiceUrl, and absent keys keep their defaults.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The double-brace placeholders in advancedConfigUrl stay literal text, since this class does not
 * fill them in.
 */
@Serializable
data class ProfileServiceMetadata(
    @SerialName("url")
    val profileServiceUrl: String = "https://user-profile-api-stg.broadcaster.example/v1",
    val advancedConfigUrl: String = "https://www-dev.broadcaster-portal.example/?refer={{REFER}}&jwt={{JWT}}&refresh_token={{REFRESH_TOKEN}}&return_to={{RETURN_TO}}",
    val deleteAccountText: String = "",
)
