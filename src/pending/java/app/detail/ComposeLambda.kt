/*
 * Packs one call to any of eight composables into a single (Composer, Int) -> Unit object that can
 * be invoked again. Three untyped slots hold the arguments and caseIndex picks the target. invoke
 * casts the slots back to that target's parameter types, so slots holding the wrong types throw
 * ClassCastException. The secondary constructors fix the index for cases 2, 3 and 4 and place
 * arguments in the slot order invoke expects; the other cases need the primary constructor.
 */
package app.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.pager.Delays
import app.player.FetchTrailersContinuation
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.TypographyState
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.MediaAsset

/** Re-invokes one of several composables, chosen by [caseIndex], with its captured arguments. */
class ComposeLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val changedFlags: Int,
    val changedFlagsCopy: Int,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {

    /**
     * Case 3 keeps title, pagerState and coroutineScope in arg0, arg1 and arg2.
     */
    constructor(
        changedFlags: Int,
        title: String,
        pagerState: Delays,
        coroutineScope: CoroutineScope,
        changedFlagsCopy: Int,
    ) : this(title, pagerState, coroutineScope, changedFlags, changedFlagsCopy, 3)

    /**
     * The slot order differs from the parameter order: modifier goes to arg0, exoPlayer to arg1
     * and the player view to arg2, which matches how case 2 reads them.
     */
    constructor(
        exoPlayer: ExoPlayer,
        defaultPlayerView: FetchTrailersContinuation,
        modifier: Modifier,
        changedFlags: Int,
        changedFlagsCopy: Int,
    ) : this(modifier, exoPlayer, defaultPlayerView, changedFlags, changedFlagsCopy, 2)

    /**
     * content goes to arg1 and onClick to arg2, the reverse of the parameter order, and case 4
     * reads them back the same way.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        content: (Composer, Int) -> Unit,
        changedFlags: Int,
        changedFlagsCopy: Int,
    ) : this(modifier, content, onClick, changedFlags, changedFlagsCopy, 4)

    override fun invoke(composer: Composer, changed: Int) {
        // Any index outside 0 to 6 falls to the else branch and draws AssetTitleWithTimeLeft.
        when (caseIndex) {
            // Each case sets bit 0 of changedFlags before updateChangedFlags, e.g. changedFlags 4
            // becomes 5.
            0 -> MediaCardComponents.MediaAssetCard(modifier = arg0 as Modifier, mediaAsset = arg1 as MediaAsset, onPlayClick = arg2 as () -> Unit, composer, updateChangedFlags(changedFlags or 1), changedFlagsCopy)
            1 -> ChannelTitle(modifier = arg0 as Modifier, channelName = arg1 as String, title = arg2 as String, composer, updateChangedFlags(changedFlags or 1), changedFlagsCopy)
            2 -> PlayerView(exoPlayer = arg1 as ExoPlayer, defaultPlayerView = arg2 as FetchTrailersContinuation, modifier = arg0 as Modifier, composer, updateChangedFlags(changedFlags or 1), changedFlagsCopy)
            // Here the roles swap: the raw changedFlags goes first, and only changedFlagsCopy gets
            // bit 0 set.
            3 -> showPagerTab(changedFlags, title = arg0 as String, pagerState = arg1 as Delays, coroutineScope = arg2 as CoroutineScope, composer, updateChangedFlags(changedFlagsCopy or 1))
            4 -> ActionButton(modifier = arg0 as Modifier, onClick = arg2 as () -> Unit, content = arg1 as (Composer, Int) -> Unit, composer, updateChangedFlags(changedFlags or 1), changedFlagsCopy)
            5 -> PlayerControls(updateChangedFlags(changedFlags or 1), changedFlagsCopy, composer, title = arg0 as String?, subtitle = arg1 as String?, onClick = arg2 as (() -> Unit)?)
            6 -> AppTheme(palette = arg0 as ColorPalette?, typography = arg1 as TypographyState?, content = arg2 as (Composer, Int) -> Unit, composer, updateChangedFlags(changedFlags or 1), changedFlagsCopy)
            else -> AssetTitleWithTimeLeft(modifier = arg0 as Modifier, asset = arg1 as Asset, onClick = arg2 as (Asset) -> Unit, composer, updateChangedFlags(changedFlags or 1), changedFlagsCopy)
        }
    }
}
