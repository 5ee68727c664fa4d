/*
 * Fetches the localization for an app from Accedo One and flattens the response object into a
 * string map. The layout direction comes from that map's "directionality" entry. Any failure,
 * including a value that is not a primitive, is returned as a failed Result.
 */
package app.account2

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import tv.accedo.elevate.domain.model.Localization
import tv.accedo.elevate.domain.model.getDirectionalityType
import tv.accedo.one.sdk.model.OptionalParams

suspend fun AccedoRepository.publishLocalization(
    appIdentifier: String,
    params: OptionalParams
): Result<Localization> = runCatching {
    val response = accedoOne.publish().fetchLocalization(
        appContext, appIdentifier, params
    )
    val localMap = mutableMapOf<String, String>()
    response.jsonObject.forEach { key, value ->
        localMap[key] = value.jsonPrimitive.content
    }
    // The value is uppercased before lookup, so "rtl" becomes "RTL".
    val directionality = localMap["directionality"]?.uppercase() ?: ""
    Localization(
        layoutDirection = getDirectionalityType(directionality),
        strings = localMap
    )

}
