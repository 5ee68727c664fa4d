/*
 * Pairs a layout direction with a key-to-text string map; EMPTY gives a left-to-right instance
 * with no strings.
 */
package tv.accedo.elevate.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Localization(
    val layoutDirection: Directionality,
    val strings: Map<String, String>
) {
    companion object {
        val EMPTY = Localization(
            layoutDirection = Directionality.LTR,
            strings = emptyMap()
        )
    }
}
