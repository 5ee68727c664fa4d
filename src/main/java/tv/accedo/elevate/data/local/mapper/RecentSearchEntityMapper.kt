/*
 * Copies recent-search rows to domain items and back, field by field. The first three values are
 * passed by position in both directions, so the two constructors must keep id, query and
 * last-searched time in the same order.
 */
package tv.accedo.elevate.data.local.mapper

import tv.accedo.elevate.data.local.model.RecentSearchEntity
import tv.accedo.elevate.domain.model.RecentSearchItem

class RecentSearchEntityMapper {
    fun getSearchItemFromEntity(searchEntity: RecentSearchEntity): RecentSearchItem {
        return RecentSearchItem(
            searchEntity.id,
            searchEntity.searchQuery,
            searchEntity.lastSearchedAt,
            profileId = searchEntity.profileId,
        )
    }

    fun mapSearchItemToEntity(searchItem: RecentSearchItem): RecentSearchEntity {
        return RecentSearchEntity(
            searchItem.id,
            searchItem.searchQuery,
            searchItem.lastSearchedAt,
            profileId = searchItem.profileId,
        )
    }
}
