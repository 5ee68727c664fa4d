package tv.accedo.elevate.feature.myaccount

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.flow.AppConfigFlowProvider
import app.profile.AccountAssetHolder
import app.myaccount.MyAccountState

internal class MyAccountViewModel(
    private val accountRepository: AppConfigFlowProvider,
    private val profileSource: AccountAssetHolder
) : ViewModel() {
    /**
     * Callers see only the read-only state; only this class can change mutableState.
     */
    private val mutableState = MutableStateFlow(MyAccountState.DEFAULT)
    val state = mutableState.asStateFlow()
}
