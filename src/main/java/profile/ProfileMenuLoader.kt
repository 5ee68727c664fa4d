/*
 * Runs ClearSearchHistoryFlow on the repository on Dispatchers.IO and suspends the caller until it
 * finishes.
 */
package profile

import app.flow.ClearSearchHistoryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel

internal class ProfileMenuLoader(private val viewModel: ProfileMenuViewModel) {
    suspend operator fun invoke() {
        withContext(context = Dispatchers.IO) {
            ClearSearchHistoryFlow(state = viewModel.repository).invoke()
        }
    }
}
