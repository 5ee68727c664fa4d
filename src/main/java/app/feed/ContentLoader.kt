/*
 * Gathers JSON entries by id from the Accedo One publish client into maps keyed by each entry's
 * meta id, following id lists found in fields of already loaded entries. loadPages walks a fixed
 * depth of levels from pages, and recurses into the pages named by menu child entries. loadItem
 * loads one item and its related entries, then resolves references against the collected map. When
 * ids collide, the entry from a later batch replaces the earlier one.
 */
package app.feed

import android.content.Context
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import tv.accedo.one.sdk.definition.AccedoOnePublish
import tv.accedo.one.sdk.model.AccedoOneException
import tv.accedo.one.sdk.model.OptionalParams

class ContentLoader(val context: Context, val publish: AccedoOnePublish?) {

    suspend fun loadPages(pages: List<String>, optionalParams: OptionalParams?): Map<String, JsonObject> {
        val itemMap = mutableMapOf<String, JsonObject>()
        if (pages.isEmpty()) {
            return itemMap
        }

        val items = loadContent(publish, context, pages, optionalParams).jsonArray
        itemMap.putAll(items.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))

        // Ids under containers, items and theme on every page are merged into one request. For
        // example, two pages listing 2 and 3 ids give a five-id batch.
        val itemsList = items.map { ResponseUtils.getStringList("containers", it.jsonObject) + ResponseUtils.getStringList("items", it.jsonObject) + ResponseUtils.getStringList("theme", it.jsonObject) }.flatMap { it.asSequence() }.toList()
        val moreItems = if (itemsList.isNotEmpty()) {
            loadContent(publish, context, itemsList, optionalParams).jsonArray
        } else {
            JsonArray(listOf())
        }

        if (moreItems.isNotEmpty()) {
            itemMap.putAll(moreItems.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))
        }

        // Menu ids are read from the first-level pages, not from the second-level entries.
        val menuList = items.map { ResponseUtils.getStringList("menu", it.jsonObject) }.flatMap { it.asSequence() }.toList()
        if (menuList.isNotEmpty()) {
            val menuItems= loadContent(publish, context, menuList, optionalParams).jsonArray
            if (menuItems.isNotEmpty()) {
                itemMap.putAll(menuItems.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))
            }
            val menuItemList = menuItems.map { ResponseUtils.getStringList("items", it.jsonObject) }.flatMap { it.asSequence() }.toList()
            // Unlike the other levels, this call is not guarded by an emptiness check on its id
            // list.
            val childItems = loadContent(publish, context, menuItemList, optionalParams).jsonArray
            if (childItems.isNotEmpty()) {
                itemMap.putAll(childItems.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))
                val childPages = ResponseUtils.collectFieldValues(childItems, "page").toList()
                // Recursive call, so every page reachable through menu child items is loaded with
                // the same optionalParams.
                itemMap.putAll(loadPages(childPages, optionalParams))
            }
        }

        // This third level comes from second-level entries. Because it runs after the menu block,
        // it overwrites any menu entries that share a meta id.
        val childItemList = moreItems.map { ResponseUtils.getStringList("items", it.jsonObject) }.flatMap { it.asSequence() }.toList()
        val moreChildItems = if (childItemList.isNotEmpty()) {
            loadContent(publish, context, childItemList, optionalParams).jsonArray
        } else {
            JsonArray(listOf())
        }
        if (moreChildItems.isNotEmpty()) {
            itemMap.putAll(moreChildItems.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))
        }

        return itemMap
    }

    suspend fun loadItem(
        itemId: String,
        shallow: Boolean,
        optionalParams: OptionalParams?
    ): JsonObject {

        // This check runs before the try block, so it surfaces as INVALID_PARAMETERS rather than
        // being rewrapped.
        if (itemId.isEmpty()) {
            throw AccedoOneException(AccedoOneException.StatusCode.INVALID_PARAMETERS, "\"id\" can not be empty.")
        }

        val resMap = mutableMapOf<String, JsonObject>()

        try {
            // Item root content
            val item = loadContentItem(publish, context, itemId, optionalParams).jsonObject
            resMap[ResponseUtils.getMetaId(item)] = item
            val itemList = ResponseUtils.getStringList("items", item)
            val responseItem = loadContent(publish, context, itemList, optionalParams).jsonArray
            resMap.putAll(responseItem.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))

            // Load menu items
            val pageList = ResponseUtils.collectFieldValues(responseItem, "menuitems").apply {
                addAll(ResponseUtils.collectFieldValues(responseItem, "subMenuItems"))
            }
            val responsePages = if (pageList.isNotEmpty()) {
                loadContent(publish, context, pageList, optionalParams).jsonArray
            } else {
                JsonArray(listOf())
            }
            resMap.putAll(responsePages.associateBy({ ResponseUtils.getMetaId(it.jsonObject) }, { it.jsonObject }))

            if (shallow) {
                val pages = ResponseUtils.collectFieldValues(responseItem, "page").apply {
                    addAll(ResponseUtils.collectFieldValues(responsePages, "page"))
                }.toList()
                // When shallow is true, the pages are loaded without the caller's optionalParams.
                resMap.putAll(loadPages(pages, null))
            }

            // References are resolved against the unresolved resMap. The result is then looked up
            // by itemId, so an empty JsonObject comes back if the root's meta id differs from
            // itemId.
            return mutableMapOf<String, JsonObject>().apply {
                resMap.forEach {
                    put(it.key, ResponseUtils.resolveReferences(it.value, resMap))
                }
            }.let { it[itemId] } ?: JsonObject(mutableMapOf())

        } catch (e: Exception) {
            e.printStackTrace()
            // Every failure inside the try block, including an AccedoOneException from a load, is
            // rethrown as INVALID_RESPONSE wrapping the original.
            throw AccedoOneException(AccedoOneException.StatusCode.INVALID_RESPONSE, e)
        }
    }
}
