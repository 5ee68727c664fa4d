/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and a flags value, in the manner of a recomposition restart block. kind picks the callee: 0 to 8
 * each have a branch, and any other value reaches the AssetDetails branch. Six constructors fill
 * the same seven fields with parameters in different orders; three fix kind (3, 8 and 9) and three
 * take it as an argument. Each branch casts the four slots to the types its callee expects and
 * passes the composer, the stored change flags with the lowest bit set, and the stored default
 * flags. The changed argument of invoke is not read.
 */
package app.navigation3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.details.BaseDetailsViewState
import app.showdetail.ShowDetailViewState
import ld.ComposeState
import app.ui3.ScrollableColumn
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.feature.more.MoreViewModel
import app.asset.AssetComposables

/**
 * Recomposition block shared by several composables: calls the composable selected by
 * [kind] again with the captured arguments, change flags and default flags.
 */
class ScreenContentLambda : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 reaches the final branch.
     */
    val kind: Int
    /**
     * Every constructor types fourth as a function or null, while first to third may hold any
     * value.
     */
    val fourth: Function<*>?
    val first: Any?
    val second: Any?
    val third: Any?
    val changedFlags: Int
    /**
     * Passed to the callee unchanged, whereas changedFlags always has bit 1 set first.
     */
    val defaultFlags: Int

    /**
     * Fixes kind 3. The two no-argument actions go into fourth and first and the two
     * three-argument blocks into second and third, the slots branch 3 reads them from.
     */
    constructor(
        fourth: Function0<*>?,
        first: Function0<*>?,
        second: Function3<*, *, *, *>?,
        third: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 3
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The parameter order matches the layout branch 2 reads: view model in first, no-argument
     * supplier in fourth, two callbacks in second and third.
     */
    constructor(
        first: Any?,
        fourth: Function0<*>?,
        second: Any?,
        third: Function<*>?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Stores arguments in slot order, so the caller's kind decides how invoke casts them; a
     * mismatch surfaces only as a ClassCastException when the block is invoked.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Puts the list in second, modifier in first and list state in third, the layout both branch 4
     * and branch 5 read; they differ only in the arity of the function in fourth, one argument
     * versus four.
     */
    constructor(
        second: List<*>?,
        first: Modifier?,
        third: LazyListState?,
        fourth: Function<*>?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Fixes kind 8: the URL string goes into third, and the two one-argument callbacks into second
     * and fourth.
     */
    constructor(
        first: Modifier?,
        third: String?,
        second: Function1<*, *>?,
        fourth: Function1<*, *>?,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 8
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Fixes kind 9, which the final branch handles: the asset goes into second, the click callback
     * into fourth and the text into third.
     */
    constructor(
        first: Modifier?,
        second: Asset?,
        fourth: Function1<*, *>?,
        third: String?,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 9
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Only the composer is forwarded; each callee gets changedFlags instead of the incoming
     * changed value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Only the modifier may be null here; the auth state, avatar URL and click
                // callback are cast as non-null.
                val modifier = first as Modifier?
                val authState = second as AuthState
                val avatarImageUrl = third as String
                val onUserProfileActionClicked = fourth as Function0<*>
                // Setting the lowest bit of the change flags tells the Compose runtime to run the
                // call again rather than skip it, even when its arguments are unchanged; every
                // branch below does the same.
                UserProfileAction(
                    modifier,
                    authState,
                    avatarImageUrl,
                    onUserProfileActionClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // The pager state and both view states must be present; only the action callback may
            // be null.
            1 -> {
                val pagerState = first as PagerState
                val baseDetailsViewState = second as BaseDetailsViewState
                val showDetailViewState = third as ShowDetailViewState
                val onAction = fourth as Function1<*, *>?
                kotlin.jvm.internal.j_2.T(
                    pagerState,
                    baseDetailsViewState,
                    showDetailViewState,
                    onAction,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // The view model may be null, but the menu supplier and both callbacks are required.
            2 -> {
                val viewModel = first as MoreViewModel?
                val moreNavMenus = fourth as Function0<*>
                val onControlAppIdChange = second as Function2<*, *, *>
                val onNavItemClick = third as Function1<*, *>
                ComposeState.MoreScreen(
                    viewModel,
                    moreNavMenus,
                    onControlAppIdChange,
                    onNavItemClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // Both actions may be null; the content and button blocks must be present.
            3 -> {
                val firstAction = fourth as Function0<*>?
                val secondAction = first as Function0<*>?
                val content = second as Function3<*, *, *, *>
                val buttons = third as Function3<*, *, *, *>
                kotlin.jvm.internal.j_2.J(
                    firstAction,
                    secondAction,
                    content,
                    buttons,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // Branches 4 and 5 read the same three slots and differ only in the callee and the
            // callback type in fourth.
            4 -> {
                val programs = second as List<*>
                val modifier = first as Modifier?
                val lazyListState = third as LazyListState
                val onClick = fourth as Function1<*, *>
                uc.f_2.c0(
                    programs,
                    modifier,
                    lazyListState,
                    onClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            5 -> {
                val programs = second as List<*>
                val modifier = first as Modifier?
                val lazyListState = third as LazyListState
                val itemContent = fourth as Function4<*, *, *, *, *>
                uc.f_2.N(
                    programs,
                    modifier,
                    lazyListState,
                    itemContent,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // Besides the modifier, only the padding value in second may be null.
            6 -> {
                val modifier = first as Modifier?
                val onClick = fourth as Function0<*>
                val padding = second as z.r0_2?
                val content = third as Function2<*, *, *>
                uc.f_2.H(
                    modifier,
                    onClick,
                    padding,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // The actions block is required, while the content block in fourth may be null.
            7 -> {
                val modifier = first as Modifier?
                val scrollState = second as ScrollState
                val actions = third as Function3<*, *, *, *>
                val content = fourth as Function3<*, *, *, *>?
                ScrollableColumn(
                    modifier,
                    scrollState,
                    actions,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            // The URL is cast as non-null String, so a null URL fails here before the call.
            8 -> {
                val modifier = first as Modifier?
                val url = third as String
                val onWebPageLoaded = second as Function1<*, *>
                val onOpenExternalLink = fourth as Function1<*, *>
                qc.c_2.d0(
                    modifier,
                    url,
                    onWebPageLoaded,
                    onOpenExternalLink,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                // Handles kind 9 and any other value not matched above.
                val modifier = first as Modifier?
                val asset = second as Asset
                val onClick = fourth as Function1<*, *>
                val text = third as String
                AssetComposables.AssetDetails(
                    modifier,
                    asset,
                    onClick,
                    text,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
