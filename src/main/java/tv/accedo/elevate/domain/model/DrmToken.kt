package tv.accedo.elevate.domain.model

/**
 * Data class representing a DRM token.
 *
 * @param token The DRM token.
 * @param sessionId The session ID associated with the token.
 * @param userId The user ID associated with the token.
 */
data class DrmToken(val token: String, val sessionId: String, val userId: String)
