package app.playback

/**
 * The live picture-in-picture controller as [PlayerTickLoop] calls it: each run of the loop hands
 * [PlayerUiState2.Tick] to [eventCallback]. Nothing in the app starts the loop yet.
 */
class PipController(@JvmField val eventCallback: (PlayerUiState2) -> Unit)

/** The UI events [PipController] hands on; the tick loop sends only [Tick]. */
class PlayerUiState2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val Tick = PlayerUiState2("Tick")
    }
}
