/*
 * Holds account screen state, starting at MyAccountState.DEFAULT, alongside the configuration
 * provider and profile source; the @JvmField members appear as plain fields to Java callers.
 */
package tv.accedo.elevate.feature.myaccount

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.flow.AppConfigFlowProvider
import app.profile.AccountAssetHolder
import app.myaccount.MyAccountState

internal class MyAccountViewModel(
    @JvmField internal val accountRepository: AppConfigFlowProvider,
    internal val profileSource: AccountAssetHolder
) : ViewModel() {
    @JvmField internal val mutableState = MutableStateFlow(MyAccountState.DEFAULT)
    val state = mutableState.asStateFlow()
}
