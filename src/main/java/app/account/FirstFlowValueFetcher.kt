/*
 * Suspends until the holder's flow emits and returns that first value, or throws if the flow
 * completes without emitting.
 */
package app.account

import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.first

internal suspend fun fetchFirstFlowValue(flowHolder: ChannelTheme): Any? {
    return flowHolder.flow.first()
}
