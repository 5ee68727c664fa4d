/*
 * Collects values from a flow and handles each one according to kind: kind 0 writes a Boolean
 * result into l1_2, kind 1 updates a list of events and launches a coroutine, kind 2 emits to
 * another collector, and any other kind attaches show details to a BrightcoveViewModel's current
 * media. The constructor values are typed Any and are cast separately in each branch. Each kind
 * therefore needs source, scope and callback of the matching types, or emit throws
 * ClassCastException.
 */
package app.player.callbacks

import auth.AuthCheckFlow
import data.AccountRepositoryImpl
import domain.AccountRepository
import app.ui.q1_2
import app.ui.y2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import m0.g3_2
import m0.k1_2
import m0.l1_2
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel
import u.s1_2

/** Flow collector; [kind] selects how each emitted value is handled. */
class FlowEmitter(
    val source: Any,
    val kind: Int,
    val scope: Any,
    val callback: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val predicateALreadySupporting = value as Boolean
                val derivedState = source as k1_2
                // The predicate from callback runs only when the emitted flag is true, so the
                // stored value is true only when both the flag and the predicate are true; a false
                // flag stores false without calling the predicate.
                val result = if (predicateALreadySupporting) {
                    val predicate = (callback as g3_2).value as ed.n_2
                    val p = scope as s1_2
                    predicate(p.b(), p.d()) as Boolean
                } else {
                    false
                }
                (derivedState as l1_2).value = result
            }
            1 -> {
                val event = value as y.k_2
                val epgData = source as MutableList<Any?>
                // Each of the seven handled event types either appends the event itself or removes
                // the element equal to its a field; removal does nothing when no element matches,
                // and any other y.k_2 subtype leaves the list unchanged.
                when (event) {
                    is y.h_2 -> epgData.add(event)
                    is y.i_2 -> epgData.remove(event.a)
                    is y.d_2 -> epgData.add(event)
                    is y.e_2 -> epgData.remove(event.a)
                    is y.o_2 -> epgData.add(event)
                    is y.p_2 -> epgData.remove(event.a)
                    is y.n_2 -> epgData.remove(event.a)
                }
                // The value rc.s_2.F2 takes from the updated list is cast to the nullable y.k_2?,
                // so null is allowed and is passed on to the launched block.
                val lastEPG = rc.s_2.F2(epgData) as y.k_2?
                val coroutineScope = scope as CoroutineScope
                // launch does not suspend emit, so later events can change the list before a block
                // started earlier has finished.
                coroutineScope.launch(
                    block = q1_2(callback as y2_2, lastEPG, null) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val state = value as AuthState
                val accountRepositoryImpl = ((scope as AuthCheckFlow).repository as AccountRepository) as AccountRepositoryImpl
                val result = false
                (source as FlowCollector<Any?>).emit(result)
            }
            else -> {
                // Any value other than qc.k_2 is cast to Show, so a value of another type throws
                // at the cast.
                val result = (value as qc.l_2).a
                val brightcoveViewModel = source as BrightcoveViewModel
                val media = scope as Media
                val mediaAssetRequired = callback as ed.a
                if (!(result is qc.k_2)) {
                    val show = result as Show
                    val episodeMedia = media as EpisodeMedia
                    // currentMedia receives a new copy whose asset carries the show info, instead
                    // of having its existing asset changed.
                    brightcoveViewModel.currentMedia = episodeMedia.copy(
                        asset = episodeMedia.asset.updateEpisodeWithShowInfo(show)
                    )
                    mediaAssetRequired.invoke()
                }
                if (qc.l_2.b(result) != null) mediaAssetRequired.invoke()
            }
        }
    }
}
