package domain

import app.data.repository.LocalDataSource

/**
 * Recent-search use cases over the local store. The wrapped value is either the store itself or
 * another SearchUseCases around it, so callers cast it to what they expect at each level.
 */
class SearchUseCases(val recentSearchesRepository: Any) {
    val dataSource: LocalDataSource
        get() = recentSearchesRepository as LocalDataSource
}
