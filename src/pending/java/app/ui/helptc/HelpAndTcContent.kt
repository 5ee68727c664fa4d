/*
 * Supplies a navigation destination body that shows HelpAndTcScreen on the HELP tab for variant 0,
 * or on the TC tab for any other variant. Each call first gets a HelpAndTCViewModel inside two
 * nested replaceable groups. It uses the current ViewModelStoreOwner, a factory from
 * ComposeState.createViewModelFactory, and the owner's default creation extras when the owner has
 * them. It then passes that view model with onBack and onClose to the screen. invoke only forwards
 * to content.
 */
package app.ui.helptc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.contract.ComposeState
import app.helpandtc.HelpAndTcTab
import app.ui.node.ComposeHelpers
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel

/** Navigation destination content for the help and the terms screens, chosen by [variant]. */
class HelpAndTcContent(
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Both branches use the same group keys and the same view model lookup and differ only in the
     * tab passed on. Variant 1 and variant 7 alike lead to TC.
     */
    fun content(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer) {
        when (variant) {
            0 -> {
                // Help
                composer.startReplaceableGroup(1890788296)
                // A null result from k4.a.a stops composition with an IllegalStateException
                // instead of building a view model without an owner.
                val owner = k4.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeState.createViewModelFactory(owner, composer)
                // This inner group must be closed before the outer one, as the two
                // endReplaceableGroup calls below do. Unbalanced start and end calls corrupt the
                // composer's group structure.
                composer.startReplaceableGroup(1729797275)
                // Owners implementing HasDefaultViewModelProviderFactory supply their own creation
                // extras; any other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
                // key is passed as null, and the returned object is cast to HelpAndTCViewModel,
                // which throws ClassCastException if another type comes back.
                val viewModel = ComposeHelpers.viewModel(
                    modelClass = HelpAndTCViewModel::class.java,
                    viewModelStoreOwner = owner,
                    key = null,
                    factory = factory,
                    extras = extras,
                    composer = composer,
                ) as HelpAndTCViewModel
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                HelpAndTcScreen(
                    viewModel = viewModel,
                    tab = HelpAndTcTab.HELP,
                    onBack = onBack,
                    onClose = onClose,
                    composer = composer,
                    changed = 56,
                )
            }
            else -> {
                // Terms & Conditions
                composer.startReplaceableGroup(1890788296)
                // This branch has the same owner requirement as the HELP branch: no owner means an
                // IllegalStateException.
                val owner = k4.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeState.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
                val viewModel = ComposeHelpers.viewModel(
                    modelClass = HelpAndTCViewModel::class.java,
                    viewModelStoreOwner = owner,
                    key = null,
                    factory = factory,
                    extras = extras,
                    composer = composer,
                ) as HelpAndTCViewModel
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Only this tab value separates the TC branch from the HELP branch.
                HelpAndTcScreen(
                    viewModel = viewModel,
                    tab = HelpAndTcTab.TC,
                    onBack = onBack,
                    onClose = onClose,
                    composer = composer,
                    changed = 56,
                )
            }
        }
    }

    /**
     * changed is neither checked nor passed on, so each call runs content in full. scope and entry
     * are forwarded unchanged.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        content(scope, entry, composer)
    }
}
