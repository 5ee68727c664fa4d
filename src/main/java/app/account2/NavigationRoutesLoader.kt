package app.account2

import app.feed.ResponseUtils
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import serializers.PageSerializer
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.SubNavigationRoute
import tv.accedo.one.sdk.model.OptionalParams

/**
 * Builds the secondary navigation routes for [configId]:
 *  1. The [configId] entry lists the ids of its mapping entries
 *  2. Mapping entries that name a page are keyed by that page id
 *  3. The pages are fetched, then the containers, items and themes they reference
 *  4. References are resolved and each page is mapped to the domain model
 */
class NavigationRoutesLoader(
    private val repository: AccedoRepository,
    private val configId: String,
    private val optionalParams: OptionalParams
) {

    /**
     * Any failure in a fetch, a JSON cast or the page decode ends up as a failed Result instead of
     * being thrown.
     */
    suspend fun load(): Result<List<SubNavigationRoute>> = runCatching {
        val accedoOne = repository.accedoOne.publish()
        val appContext = repository.appContext

        val pageMappings = fetchMappings(accedoOne, appContext, configId, optionalParams)
        val pageLinks = pageMappings.jsonObject["mappings"]?.jsonArray
            ?.map { it.jsonPrimitive.content }
            .orEmpty()

        // Entries without a "page" field are dropped. If two entries name the same page, the later
        // one wins.
        val pages = fetchPages(accedoOne, appContext, pageLinks, optionalParams).jsonArray
            .filter { it.jsonObject["page"]?.jsonPrimitive?.content != null }
            .associateBy({ it.jsonObject["page"]!!.jsonPrimitive.content }, { it.jsonObject })

        val pageEntries = fetchPages(
            accedoOne, appContext, pages.keys.toList(), optionalParams
        ).jsonArray.map { it.jsonObject }
        val navMenuItemIds = pageEntries.associateBy { ResponseUtils.getMetaId(it) }

        val pageContainers = pageEntries.flatMap { ResponseUtils.getStringList("containers", it) }.distinct()
        val pageItems = pageEntries.flatMap { ResponseUtils.getStringList("items", it) }.distinct()
        val pageThemes = pageEntries.flatMap { ResponseUtils.getStringList("theme", it) }.distinct()

        // This third fetch runs only when some page references containers, items or themes.
        val pageMap = if (pageContainers.isNotEmpty() || pageItems.isNotEmpty() || pageThemes.isNotEmpty()) {
            val ids = pageThemes + (pageItems + pageContainers)
            fetchPages(accedoOne, appContext, ids, optionalParams).jsonArray.map { it.jsonObject }
        } else emptyList()

        // If an id appears in both lists, the entry from pageMap replaces the page entry.
        val pageMetadata = (navMenuItemIds.values + pageMap).associateBy { ResponseUtils.getMetaId(it) }
        val navMenuItemMap = pageMetadata
            .mapValues { (_, value) -> ResponseUtils.resolveReferences(value, pageMetadata) }

        // Routes keep the order of the mapping list, because associateBy preserves insertion
        // order.
        pages.map { (contentId, pageJson) ->
            val title = pageJson["title"]?.jsonPrimitive?.content.orEmpty()
            val route = pageJson["route"]?.jsonPrimitive?.content.orEmpty()
            // A page whose id never resolved still yields a route, carrying Page.EMPTY.
            val page = navMenuItemMap[contentId]?.let {
                repository.pageMapper.mapPage(repository.json.decodeFromJsonElement(PageSerializer.instance, it) as tv.accedo.elevate.data.control.model.Page)
            } ?: Page.EMPTY
            SubNavigationRoute(title, route, page)
        }
    }
}
