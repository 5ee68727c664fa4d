package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The catalogue use-case carrier under the name the programme guide gives it (kind 1). */
typealias EpgRepository = ActionHandler

/** The channels with their programmes, fetched once per collection. */
val ActionHandler.loadAllFlow: Flow<Result<Any?>>
    get() = flow(LoadAllFlow(this))
