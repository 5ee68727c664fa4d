package app.data.repository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import tv.accedo.elevate.domain.model.RecentSearchItem;

import uc.d_2;

/**
 * Local store for recent searches, watched episodes, subscriptions and one-time purchases. Flow
 * methods are observed; every other method takes a trailing d_2 continuation.
 */
public interface LocalDataSource {
    Object addSearchQueryToRecentSearches(RecentSearchItem recentSearchItem, d_2 continuation);

    Object clearRecentSearches(d_2 continuation);

    Object clearRecentSearchesForProfile(String profileId, d_2 continuation);

    Object deleteAll(d_2 continuation);

    Flow getOneTimeProducts();

    Flow getSubscriptions();

    Flow observeRecentSearchesForProfile(String profileId);

    Flow observeWatchedEpisodes(String id);

    Object removeSearchItemFromRecentSearches(RecentSearchItem recentSearchItem, d_2 continuation);

    Object updateOneTimeProductPurchases(List list, d_2 continuation);

    Object updateSubscriptions(List list, d_2 continuation);
}
