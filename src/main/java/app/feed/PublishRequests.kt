package app.feed

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import tv.accedo.one.sdk.definition.AccedoOnePublish
import tv.accedo.one.sdk.model.AccedoOneException
import tv.accedo.one.sdk.model.OptionalParams

/**
 * The Publish entries [ids], in that order, as a JSON array. No request is made for an empty list.
 * Blocks; a failed request throws AccedoOneException.
 */
fun loadContent(publish: AccedoOnePublish?, context: Context, ids: List<String>, params: OptionalParams?): JsonElement =
    if (ids.isEmpty()) JsonArray(emptyList())
    else Json.parseToJsonElement(requirePublish(publish).getEntries(context, ids, params).toString())

/** The Publish entry [id] as a JSON object. Blocks; a failed request throws AccedoOneException. */
fun loadContentItem(publish: AccedoOnePublish?, context: Context, id: String, params: OptionalParams?): JsonElement =
    Json.parseToJsonElement(requirePublish(publish).getEntry(context, id, params).toString())

private fun requirePublish(publish: AccedoOnePublish?): AccedoOnePublish =
    publish ?: throw AccedoOneException(AccedoOneException.StatusCode.INVALID_PARAMETERS, "No publish service")
