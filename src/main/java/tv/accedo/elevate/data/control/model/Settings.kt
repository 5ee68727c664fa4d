/*
 * Serializable settings holding two link strings, each empty when absent from input.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val helpLink: String = "",
    val tcLink: String = "",
)
