package jwt

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The claims of a JWT payload the app reads; exp is in seconds since the epoch. */
@Serializable
data class JwtPayload(val exp: Long = 0)

/**
 * Holds a decoded payload. The signature is not verified: the app only reads exp to know when
 * to refresh.
 */
class JwtToken {
    val json = Json { ignoreUnknownKeys = true }
    lateinit var payload: JwtPayload
}
