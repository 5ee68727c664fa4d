/*
 * Packs one of eight screens or dialogs into a single composable function object: screenIndex
 * picks the target, and the four untyped arguments are cast to that target's parameter types only
 * when invoke runs. Each branch passes the stored changedFlags with its lowest bit set through
 * updateChangedFlags. The primary constructor stores arguments in the order given, while the
 * secondary one fixes screenIndex to 1 for the channel detail screen.
 */
package app.moviedetail

import app.account.screen.AccountScreenType
import app.detail2.ChannelDetailViewModel
import app.ui.details.BaseDetailsViewState
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * A wrong argument order or type for the chosen index is not caught at construction; it fails with
 * a cast error during composition.
 */
@Suppress("UNCHECKED_CAST")
class NavScreenLambda(
    private val changedFlags: Int,
    private val screenIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
) : Function2<Composer, Int, Unit> {

    // Channel detail screen: openPlayer is kept as fourthArg and onError as thirdArg
    constructor(
        viewModel: ChannelDetailViewModel,
        onNavUp: Function0<*>,
        openPlayer: Function1<*, *>,
        onError: Function1<*, *>,
        changedFlags: Int,
    ) : this(changedFlags, 1, viewModel, onNavUp, onError, openPlayer)

    override fun invoke(composer: Composer, changed: Int) {
        // Any screenIndex outside 0 to 6 falls through to ErrorDialog, so 7 or a negative value
        // shows the error dialog.
        when (screenIndex) {
            0 -> DetailsScreenContent(
                firstArg as PagerState,
                secondArg as BaseDetailsViewState,
                thirdArg as MovieDetailViewState,
                fourthArg as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            // Receives the view model, onNavUp, openPlayer and onError in that order, undoing the
            // swap made by the secondary constructor.
            1 -> ChannelDetailScreen(
                firstArg as ChannelDetailViewModel,
                secondArg as () -> Unit,
                fourthArg as (Any?) -> Unit,
                thirdArg as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            2 -> SeasonSelectorDialog(
                firstArg as String,
                secondArg as List<SeasonBase>,
                thirdArg as () -> Unit,
                fourthArg as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            3 -> HelpAndTCScreen(
                firstArg as HelpAndTCViewModel,
                secondArg as AccountScreenType,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            // Here fourthArg is a two-argument callback, and secondArg is the only argument in any
            // branch that may be null.
            4 -> AppIdField(
                firstArg as String,
                secondArg as String?,
                thirdArg as () -> Unit,
                fourthArg as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            5 -> AccountScreen(
                firstArg as MyAccountViewModel,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            6 -> DeleteAccountScreen(
                firstArg as () -> Unit,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                fourthArg as DeleteAccountContent,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            else -> ErrorDialog(
                firstArg as String,
                secondArg as () -> Unit,
                thirdArg as String,
                fourthArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
