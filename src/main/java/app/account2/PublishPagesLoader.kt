package app.account2

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import tv.accedo.one.sdk.model.OptionalParams

/**
 * Fetches the entry [entryId] through the AccedoOne publish API and returns
 * its fields as a map of key → JSON value.
 */
class PublishPagesLoader(
    private val repository: AccedoRepository,
    private val entryId: String,
    private val optionalParams: OptionalParams
) {

    /**
     * A response that is not a JSON object makes jsonObject throw, which becomes a failed Result.
     */
    suspend fun load(): Result<Map<String, JsonElement>> = runCatching {
        val result = mutableMapOf<String, JsonElement>()
        val accedoOne = repository.accedoOne.publish()
        val appContext = repository.appContext
        val items = fetchMappings(accedoOne, appContext, entryId, optionalParams)
        // Only top-level keys are copied, and nested values stay as they are.
        items.jsonObject.forEach { key, value -> result[key] = value }
        result
    }
}
