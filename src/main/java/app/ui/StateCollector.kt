/*
 * Turns values emitted by a flow into side effects on a target object, with the branch chosen by
 * the integer given at construction. Each branch casts the target and the value to the types it
 * expects, so the type code, the target and the flow must agree, or the cast throws at the first
 * emission. Most branches update a view model's StateFlow through a read, copy and compareAndSet
 * loop. One branch records Compose interactions, one calls a setter by reflection, one forwards
 * values to a producer channel, and one scrolls a list. Purchase lists go through
 * reconcilePurchases, which updates the repository's status items and then syncs.
 */
package app.ui

import android.util.Log
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.account.PurchaseRepositoryImpl
import app.cast2.TrackDefaults
import app.error.GeneralError
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import search.SearchViewModel
import search.submitSearchQuery
import app.playback.copy
import search.copy
import timber.log.Timber
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.SearchResults
import tv.accedo.elevate.domain.model.account.User
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel
import weblogin.WebLoginUiState

// One collector for several flows; [type] selects what is done with each emitted value.
class StateCollector(
    val target: Any,
    val type: Int,
) : FlowCollector<Any?> {
    /**
     * The casts are unchecked, so a list or Result of the wrong element type fails only later,
     * where an element is used.
     */
    override suspend fun emit(value: Any?) {
        when (type) {

            0 -> {
                // Holds the interactions that are still in progress. Each end event removes the
                // start event it carries, so Press followed by Release leaves the list empty.
                // Interaction kinds not matched here are ignored.
                val interactions = target as SnapshotStateList<Interaction>
                when (val event = value as Interaction) {
                    is HoverInteraction.Enter -> {
                        interactions.add(event)
                    }

                    is HoverInteraction.Exit -> {
                        interactions.remove(event.enter)
                    }

                    is FocusInteraction.Focus -> {
                        interactions.add(event)
                    }

                    is FocusInteraction.Unfocus -> {
                        interactions.remove(event.focus)
                    }

                    is PressInteraction.Press -> {
                        interactions.add(event)
                    }

                    is PressInteraction.Release -> {
                        interactions.remove(event.press)
                    }

                    is PressInteraction.Cancel -> {
                        // A cancelled press is removed just as a released one is.
                        interactions.remove(event.press)
                    }
                }
            }

            1 -> {
                // getMethod finds only public methods with a primitive float parameter and throws
                // if the runtime class has none. Any Number is accepted: an Int 2 becomes 2.0f.
                target.javaClass.getMethod("setScaleFactor", Float::class.javaPrimitiveType).apply { isAccessible = true }.invoke(target, (value as Number).toFloat())
            }

            2 -> {
                val scope = target as ProducerScope<Any?>
                // send suspends while the channel cannot take the value, so collection waits for
                // the consumer.
                scope.send(value)
            }

            3 -> reconcilePurchases(value as List<Purchase>)

            4 -> {
                val flow = (target as BrightcoveViewModel).playerState
                // If another writer changes the state between the read and compareAndSet, the loop
                // rebuilds from the newer value, so that write is not overwritten. An empty
                // preferred subtitle locale is stored as the off-track locale code.
                do {
                    val currentState = flow.value
                    val newState = currentState.copy(
                        activeProfileId = (value as ProfilePreferences).activeProfileId,
                        isSubtitlesEnabled =  value.isSubtitlesEnabled,
                        preferredAudioLocale = value.preferredAudioLocale,
                        preferredSubtitleLocale = value.preferredSubtitleLocale.ifEmpty { TrackDefaults.OFF_TRACK.localeCode },
                    )
                } while (!flow.compareAndSet(currentState, newState))
            }

            5 -> {
                val flow = (target as ProfileViewModel).userState
                // The new user does not depend on the old value, so the loop ends with the same
                // result as a plain assignment.
                while (true) {
                    val current = flow.value
                    if (flow.compareAndSet(current, value as User)) break
                }
            }

            6 -> {
                val listState = target as LazyListState
                // Offset 0 puts the item at the start of the viewport, and the call suspends until
                // the scroll is done.
                listState.scrollToItem((value as Number).toInt(), 0)
            }

            7 -> {
                val searchViewModel = target as SearchViewModel

                val flow = searchViewModel.suggestionsState
                while (true) {
                    val current = flow.value
                    // The next-page loading flag is cleared first, whether the result is a success
                    // or a failure.
                    val newState = current.copy(isLoadingNextPage = false)
                    if (flow.compareAndSet(current, newState)) break
                }
                val result = value as Result<SearchResults>
                if (result.exceptionOrNull() == null) {

                    val rawSearchResult = result.getOrNull() as SearchResults
                    if (rawSearchResult.titles.isNotEmpty() || rawSearchResult.videos.isNotEmpty()) {
                        // The query is submitted only when the result holds at least one title or
                        // video.
                        searchViewModel.viewModelScope.submitSearchQuery(searchViewModel)
                    }

                    // These lists are read before the state is rewritten below, so both append
                    // checks compare against the same stored page numbers.
                    val currentTitleItems = searchViewModel.suggestions.value.titleItems
                    val currentVideoItems = searchViewModel.suggestions.value.videoItems

                    // Page items are put after the current ones only when the result's page
                    // number is higher than the stored one. Stored 1 and result 2 gives current +
                    // new; result 1 or 0 keeps current, so a repeated page is not added twice.
                    fun fetchNewTitles() =
                        if (searchViewModel.suggestions.value.titlesPageNumber != rawSearchResult.titlesPageNumber &&
                            rawSearchResult.titlesPageNumber > searchViewModel.suggestions.value.titlesPageNumber) {
                            currentTitleItems.plus(rawSearchResult.titles)
                        } else {
                            currentTitleItems
                        }

                    // Videos are checked apart from titles, so one list can grow while the other
                    // is kept.
                    fun fetchNewVideos() =
                        if (searchViewModel.suggestions.value.videosPageNumber != rawSearchResult.videosPageNumber &&
                            rawSearchResult.videosPageNumber > searchViewModel.suggestions.value.videosPageNumber) {
                            currentVideoItems.plus(rawSearchResult.videos)
                        } else {
                            currentVideoItems
                        }

                    val newTitleItems = fetchNewTitles()
                    val newVideoItems = fetchNewVideos()

                    // Page numbers, counts and hasMore flags are copied from the result even when
                    // no items were appended. With stored page 3 and result page 1, the titles are
                    // kept and the stored page becomes 1.
                    val flow2 = searchViewModel.suggestionsState
                    while (true) {
                        val currentState = flow2.value
                        val updatedState =
                            currentState.copy(
                                titleItems = newTitleItems,
                                videoItems = newVideoItems,
                                isLoading = false,
                                isError = false,
                                titlesPageNumber = rawSearchResult.titlesPageNumber,
                                videosPageNumber = rawSearchResult.videosPageNumber,
                                hasMoreTitles = rawSearchResult.hasMoreTitles,
                                hasMoreVideos = rawSearchResult.hasMoreVideos,
                                totalTitlesCount = rawSearchResult.totalTitles,
                                totalVideosCount = rawSearchResult.totalVideos
                            )
                        if (flow2.compareAndSet(currentState, updatedState)) break
                    }
                } else {
                    // On failure only the loading and error flags change, and the lists and page
                    // numbers stay as they were.
                    while (true) {
                        val currentState = searchViewModel.suggestionsState.value
                        val updatedState = currentState.copy(isLoading = false, isError = true)
                        if (searchViewModel.suggestionsState.compareAndSet(currentState, updatedState)) break
                    }
                }
            }

            else -> {
                // Every type code other than 0 to 7 lands here, so an unknown code is treated as a
                // web login result.
                val result = value as Result<User?>
                val viewModel = target as WebLoginViewModel

                // On success the first state argument becomes true and the existing error is kept.
                if (result.isSuccess) {
                    val currentState = viewModel.state
                    while (true) {
                        val oldState = currentState.value
                        val newState = WebLoginUiState(true, oldState.error)
                        if (currentState.compareAndSet(oldState, newState)) break
                    }
                }

                val error = result.exceptionOrNull()
                if (error != null) {
                    val errorMessage = error.message

                    // Takes the digits that follow `code":` in the error message.
                    val code = errorMessage?.takeIf { it.isNotEmpty() }?.let { msg ->
                        val codeIndex = msg.indexOf("code\":")
                        if (codeIndex != -1) {
                            val start = codeIndex + "code\":".length
                            var end = start
                            // Scanning stops at the first non-digit. In a message with "code":42,
                            // the result is "42"; a space after the colon gives an empty code. A
                            // missing marker gives an empty code, and a null or empty message
                            // leaves code null, which orEmpty turns into an empty string.
                            while (end < msg.length && msg[end].isDigit()) end++
                            msg.substring(start, end)
                        } else {
                            ""
                        }
                    }

                    val stateFlow = viewModel.state
                    while (true) {
                        val oldState = stateFlow.value
                        // A failure always writes false and a new error, replacing the one stored
                        // before.
                        val newState = WebLoginUiState(false, GeneralError(code = code.orEmpty()))
                        if (stateFlow.compareAndSet(oldState, newState)) break
                    }
                }
            }
        }
    }

    /**
     * Compares each stored subscription and one-time product with the collected purchases, and
     * changes the status items in place where their flag differs. It then passes the whole
     * purchase list to the repository.
     */
    suspend fun reconcilePurchases(purchases: List<Purchase>) {
        Log.i("PlayBillingRepository", "Collected subscription purchases... Count: ${purchases.size}")
        val repository = target as PurchaseRepositoryImpl
        var updatedItems = 0

        // A null status list skips this loop.
        repository.subscriptionStatuses.value?.let {
            for (i in it.indices) {
                val subscription = it[i]
                val isSubscribed =
                    purchases.any { purchase -> purchase.products.any { id -> id == subscription.product } }
                if (subscription.isLocalPurchase != isSubscribed) {
                    updatedItems += 1
                    subscription.isLocalPurchase = isSubscribed
                    // The token comes from the first matching purchase. When none matches, as on
                    // losing a subscription, the old token is kept. Tokens change only when the
                    // flag flips.
                    subscription.purchaseToken = purchases.firstOrNull() {
                        it.products.any { id ->
                            id == subscription.product
                        }
                    }?.purchaseToken ?: subscription.purchaseToken
                }
            }
        }
        repository.oneTimeProductStatuses.value?.let {
            for (i in it.indices) {
                val oneTimeProduct = it[i]
                val isBought =
                    purchases.any { purchase -> purchase.products.any { id -> id == oneTimeProduct.product } }
                // One-time products get only their flag updated, never a token.
                if (oneTimeProduct.isLocalPurchase != isBought) {
                    updatedItems += 1
                    oneTimeProduct.isLocalPurchase = isBought
                }
            }
        }

        // updatedItems counts flips across both lists, but only whether it is above zero is
        // logged.
        Timber.d("PlayBillingRepository has changed: ${updatedItems > 0}")

        Log.i("PlayBillingRepository", "Register purchases...")
        // Sync runs on every emission, even when no flag changed.
        repository.syncPurchases(purchases)

    }
}
