package app.account2

import android.content.Context
import app.feed.loadContent
import app.feed.loadContentItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import tv.accedo.one.sdk.definition.AccedoOnePublish
import tv.accedo.one.sdk.model.OptionalParams

/** The Publish entry [id] (e.g. a routes mapping) as a JSON object. */
fun fetchMappings(publish: AccedoOnePublish, context: Context, id: String, params: OptionalParams?): JsonElement =
    loadContentItem(publish, context, id, params)

/** The Publish entries [ids], in that order, as a JSON array. */
fun fetchPages(publish: AccedoOnePublish, context: Context, ids: List<String>, params: OptionalParams?): JsonElement =
    loadContent(publish, context, ids, params)

/** The fields of the Publish entry [id] (the delete-account text entry). */
fun deletePublish(publish: AccedoOnePublish, context: Context, id: String, params: OptionalParams?): JsonObject =
    loadContentItem(publish, context, id, params).jsonObject

/** The localisation dictionary ([id] names its entry) for the locale in [params]: key to text. */
fun AccedoOnePublish.fetchLocalization(context: Context, id: String, params: OptionalParams?): JsonElement =
    Json.parseToJsonElement(getDictionary(context, params).toString())
