package flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tv.accedo.elevate.domain.model.ApplicationPreferences

/**
 * [upstream] with each value mapped as [kind] says. Kind 13 (PlaybackStateCollector): the locale
 * code of each ApplicationPreferences, which the player's state takes as its localeCode.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(if (kind == 13) (value as ApplicationPreferences).localeCode else value)
        }
    }
}
