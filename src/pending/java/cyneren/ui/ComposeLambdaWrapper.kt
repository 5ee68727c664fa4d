/*
 * Stores the arguments of one of three composable calls in untyped fields and replays that call
 * whenever Compose invokes the object with a composer and change flags. One constructor takes an
 * explicit variant number; the other fixes the variant to the login screen and maps its arguments
 * onto the same fields. invoke casts each field back to the type the chosen composable expects, so
 * the field order used at construction must match the cast order in invoke.
 */
package cyneren.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel

/**
 * Restart lambda shared by three composables; [value] selects which one is invoked again
 * with the captured arguments.
 */
class SheetNavigationFunction : (Composer, Int) -> Unit {
    /**
     * 0 replays ProgramInfo, 1 replays ProgramInfoLayout, and any other value replays LoginLogix.
     */
    val value: Int
    val modifier: Any?
    val tag: Any?
    val action: Any?
    val duration: Any?
    val alpha: Any?
    val onClick: Any?
    val construct: Function<*>
    /**
     * The caller's changed flags; invoke ORs in 1 before passing them to updateChangedFlags, so 4
     * becomes 5.
     */
    val key: Int
    val defaults: Int

    constructor(
        modifier: Modifier,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        content: Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int,
    ) {
        value = variant
        this.modifier = modifier
        tag = first
        action = second
        duration = third
        alpha = fourth
        onClick = fifth
        construct = content
        key = changedFlags
        defaults = defaultFlags
    }

    constructor(
        loginViewModel: WebLoginViewModel,
        action: String,
        accessToken: String,
        refreshToken: String,
        onLoginSuccess: () -> Unit,
        onRetryLogin: Function1<*, *>,
        onNavUp: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        value = 2
        // The view model is kept in modifier, which the login branch casts back to
        // WebLoginViewModel rather than Modifier.
        modifier = loginViewModel
        tag = action
        this.action = accessToken
        duration = refreshToken
        // onRetryLogin goes to alpha and onLoginSuccess to construct; LoginLogix receives
        // construct before alpha, which restores the constructor's argument order.
        alpha = onRetryLogin
        onClick = onNavUp
        construct = onLoginSuccess
        key = changedFlags
        defaults = defaultFlags
    }

    /**
     * If a field holds the wrong type for the selected variant, the cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (value) {
            0 ->
                ProgramInfo(
                    modifier as Modifier,
                    tag as String,
                    action as String,
                    duration as String,
                    alpha as Int?,
                    onClick as Float?,
                    construct as () -> Unit,
                    composer,
                    updateChangedFlags(key or 1),
                    defaults,
                )

            1 ->
                ProgramInfoLayout(
                    modifier as Modifier,
                    tag as (Composer, Int) -> Unit,
                    action as (Composer, Int) -> Unit,
                    duration as (Composer, Int) -> Unit,
                    alpha as (Composer, Int) -> Unit,
                    onClick as (Composer, Int) -> Unit,
                    construct as (Composer, Int) -> Unit,
                    composer,
                    updateChangedFlags(key or 1),
                    defaults,
                )

            else ->
                LoginLogix(
                    modifier as WebLoginViewModel,
                    tag as String,
                    action as String,
                    duration as String,
                    construct as () -> Unit,
                    alpha as Function1<*, *>,
                    onClick as () -> Unit,
                    composer,
                    updateChangedFlags(key or 1),
                    defaults,
                )
        }
    }
}
