/*
 * Composable content chosen by kind: PLAYER_CONTENT draws an ErrorView for the descriptor, and any
 * other kind draws that same ErrorView wrapped in AppTheme.
 */
package app.playback

import app.error.ErrorDescriptor
import app.components.ErrorView
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity
import androidx.compose.runtime.Composable
import app.theme.AppTheme

class PlayerContentLambda(
    private val kind: Int,
    private val holder: ErrorDescriptor,
    private val activity: PlayerActivity
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            PLAYER_CONTENT -> ErrorView(holder, true, PlayerActivityAction(activity, 7), {})
            else -> AppTheme {
                // Recurses once with PLAYER_CONTENT, so the nesting stops after one level.
                PlayerContentLambda(PLAYER_CONTENT, holder, activity)()
            }
        }
    }

    companion object {
        const val PLAYER_CONTENT = 0
    }
}
