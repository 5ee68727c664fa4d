package app.detail2

import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Program

/** The programme and channel a channel detail page shows. */
data class PlayerState(@JvmField val program: Program = Program(), @JvmField val channel: Channel = Channel(id = "")) {
    companion object {
        @JvmField
        val Initial = PlayerState()
    }
}
