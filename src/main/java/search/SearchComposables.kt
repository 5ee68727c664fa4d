@file:JvmName("SearchComposables")

package search

import androidx.compose.runtime.State

// The search screen's results, read from the state its effects are given.
fun resultsState(state: State<SearchResultsState>): SearchResultsState = state.value
