package app.ui.screens

import app.flow.ActionHandler
import app.flow.ContentSearchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One page of the catalogue items for the page's query. */
fun ActionHandler.search(page: Int, query: String): Flow<Result<Any?>> = flow(ContentSearchFlow(this, query, page))
