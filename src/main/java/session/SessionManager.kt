package session

import tv.accedo.elevate.domain.model.ProfilePreferences

/** Source of the stored profile preferences, among them the active profile's id. */
interface SessionManager {
    suspend fun preferences(): ProfilePreferences
}
