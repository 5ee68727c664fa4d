/*
 * Lists the two text layout directions a localization can declare.
 */
package tv.accedo.elevate.core.i18n.model

enum class Directionality {
    LTR,
    RTL,
}
