package app.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tv.accedo.elevate.domain.model.account.User

/** The body of [userLoadFlow] as a flow block (`flow(UserLoadFlow(holder))`), for ChannelFlowCollector. */
class UserLoadFlow(private val holder: AccountHolder) : suspend (FlowCollector<User>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<User>) {
        collector.emitAll(userLoadFlow(holder))
    }
}
