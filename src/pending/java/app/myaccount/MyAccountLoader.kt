package app.myaccount

import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel

suspend fun MyAccountViewModel.loadMyAccount() {
    // collectLatest drops the in-progress update when a newer profile value arrives.
    profileFlowProvider.clearProfileFlow()
        .collectLatest(myAccountStateUpdater(this))
}
