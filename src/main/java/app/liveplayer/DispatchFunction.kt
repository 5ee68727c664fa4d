/*
 * Adapts the view model's onEvent into a plain function value that forwards each PlayerEvent.
 */
package app.liveplayer

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class DispatchFunction(private val viewModel: SBTLivePlayerViewModel) : Function1<PlayerEvent, Unit> {
    override fun invoke(p1: PlayerEvent) {
        viewModel.onEvent(p1)
    }
}
