/*
 * Wraps one of two callback shapes in a single no-argument function object and picks its behaviour
 * from `variant` when invoked. The first constructor stores a coroutine scope, a page-change
 * callback, two scroll states and a page-selection state, and always sets `variant` to 2. The
 * second stores a view model, a context, a URL, a dialog state and a not-found callback, with a
 * variant chosen by the caller. All slots are typed `Any` and cast back inside `invoke`, so the
 * variant must match the constructor used or the casts throw `ClassCastException`.
 */
package app.navigation3

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.utils.Helpers.openWebSignInTab as openUrl
import app.contentblocked.ContentBlockingDialogState
import app.pagestate.PageSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

// Variant 0 opens the login link, 1 the sign-up link, any other resets the scroll positions
class NavigationCallbacks : () -> Unit {
    /**
     * Fixed at construction; the only input that `invoke` branches on.
     */
    val variant: Int
    /**
     * Meaning depends on the constructor: the coroutine scope or the view model.
     */
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    /**
     * Stores the `State` itself rather than its value, so `invoke` reads the value current at call
     * time.
     */
    val state: State<*>

    constructor(
        coroutineScope: CoroutineScope,
        onPageChanged: Function1<*, *>,
        scrollState: ScrollState,
        subMenuScrollState: ScrollState,
        pageState: MutableState<PageSelectionState>,
    ) {
        // Hard-coded to 2 so that `invoke` always takes its `else` branch, which expects exactly
        // these five values.
        variant = 2
        first = coroutineScope
        second = onPageChanged
        third = scrollState
        fourth = subMenuScrollState
        state = pageState
    }

    constructor(
        dialog: MainScreenViewModel,
        context: Context,
        url: String,
        contentBlockedDialogState: State<ContentBlockingDialogState>,
        alertDialogActivityNotFoundState: () -> Unit,
        i: Int,
    ) {
        // Only 0 and 1 suit the values stored here; any other value reaches the `else` branch and
        // fails on the first `CoroutineScope` cast.
        variant = i
        first = dialog
        second = context
        third = url
        state = contentBlockedDialogState
        // The not-found callback goes into `fourth`, unlike the first constructor, where `fourth`
        // holds a scroll state.
        fourth = alertDialogActivityNotFoundState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val model = first as MainScreenViewModel
                val contextHelper = second as Context
                val loginUrl = third as String
                val onActivityNotFound = fourth as () -> Unit
                // The restriction is cleared and the dialog hidden before the type check, so the
                // dialog closes even when no link is opened.
                model.clearRestriction()
                model.isContentBlockedDialogVisible = false
                val ordinal = (state.value as ContentBlockingDialogState).blockedDialogType.ordinal
                // Only dialog types at ordinal 0 or 2 open the link; every other type just
                // dismisses the dialog.
                if (ordinal == 0 || ordinal == 2) {
                    openUrl(contextHelper, loginUrl, "login", CallbackAction(onActivityNotFound, 2))
                }
            }
            1 -> {
                val model = first as MainScreenViewModel
                val contextHelper = second as Context
                val signUpUrl = third as String
                val onActivityNotFound = fourth as () -> Unit
                model.clearRestriction()
                model.isContentBlockedDialogVisible = false
                val ordinal = (state.value as ContentBlockingDialogState).blockedDialogType.ordinal
                if (ordinal == 0 || ordinal == 2) {
                    // Differs from branch 0 only in the URL, the "signup" label and the variant
                    // given to `CallbackAction`.
                    openUrl(contextHelper, signUpUrl, "signup", CallbackAction(onActivityNotFound, 1))
                }
            }
            else -> {
                val coroutineScope = first as CoroutineScope
                val onPageChanged = second as (Any?) -> Any?
                val scrollState = third as ScrollState
                val subMenuScrollState = fourth as ScrollState
                // The two animations run one after the other inside a single coroutine: the
                // sub-menu scroll starts only after the main scroll finishes.
                coroutineScope.launch {
                    scrollState.animateScrollTo(0)
                    subMenuScrollState.animateScrollTo(0)
                }
                // `launch` returns without waiting, so the page change is reported before either
                // scroll animation completes.
                onPageChanged((state.value as PageSelectionState).selectedPage)
            }
        }
    }
}
