package app.navigation3

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

/**
 * Runs when the in-app review flow ends, whatever its outcome: the shown flag is saved so the
 * prompt is never asked again, and the rating flow state is cleared.
 */
class ReviewCompletionListener(private val viewModel: MainScreenViewModel) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        viewModel.viewModelScope.launch { AppRatingReset(viewModel, true).reset() }
    }
}
