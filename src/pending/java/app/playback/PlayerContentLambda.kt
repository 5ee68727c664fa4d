package app.playback

import playercontent.PlayerContentHolder
import app.navigation2.ContainerItemTypeSupplier
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity
import androidx.compose.runtime.Composable

class PlayerContentLambda(
    private val kind: Int,
    private val holder: PlayerContentHolder,
    private val activity: PlayerActivity
) {
    @Composable
    operator fun invoke() {
        // Any kind other than PLAYER_CONTENT passes on a lambda that runs the PLAYER_CONTENT
        // branch with the same holder and activity.
        when (kind) {
            PLAYER_CONTENT -> qc.c_2.G(holder, true, PlayerActivityAction(7, activity), ContainerItemTypeSupplier(16))
            else -> kotlin.jvm.internal.j_2.p {
                PlayerContentLambda(PLAYER_CONTENT, holder, activity)()
            }
        }
    }

    companion object {
        const val PLAYER_CONTENT = 0
    }
}
