/*
 * Builds a flow from a UserLoadFlow over the view model's contentRepository and collects it
 * without handling any emitted values, suspending until that flow completes.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import app.profile.UserLoadFlow
import tv.accedo.elevate.app.ElevateViewModel

class ChannelFlowCollector(private val viewModel: ElevateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountHolder = viewModel.contentRepository
        val userFlow = flow(UserLoadFlow(accountHolder))
        userFlow.collect()
    }
}
