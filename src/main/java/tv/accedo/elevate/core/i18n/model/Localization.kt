/*
 * Pairs a layout direction with a map of strings; EMPTY is left-to-right with no strings.
 */
package tv.accedo.elevate.core.i18n.model

data class Localization(
    val layoutDirection: Directionality,
    val strings: Map<String, String>,
) {

    companion object {
        val EMPTY = Localization(Directionality.LTR, emptyMap())
    }
}
