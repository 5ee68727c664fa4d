/*
 * Plain error record where subCode defaults to CLIENT_GEO and every other field defaults to an
 * empty string.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

data class BCError(
    val geo: String = "",
    val code: String = "",
    val subCode: String = "CLIENT_GEO",
    val message: String = ""
)
