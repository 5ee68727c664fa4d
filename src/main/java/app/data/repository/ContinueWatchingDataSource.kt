package app.data.repository

import kotlinx.coroutines.flow.Flow
import tv.accedo.elevate.domain.model.AuthState

/** The user/profile side of app.content.ContinueWatchingRepository that ControlRepository reads. */
interface ContinueWatchingDataSource {
    /** The signed-in state of the current user. */
    val profileState: Flow<AuthState>
}
