/*
 * Holds an app id and an optional gid, which defaults to null.
 */
package tv.accedo.elevate.domain.model

data class AccedoControlPreferences(
    val appId: String,
    val gid: String? = null
)
