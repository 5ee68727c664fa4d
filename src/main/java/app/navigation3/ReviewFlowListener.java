/*
 * Handles the result of a review-info request. On success it finds the activity behind the context
 * and launches the in-app review flow there, attaching a completion listener tied to the view
 * model. On failure it logs the task's exception.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import timber.log.Timber;

import app.utils.Helpers;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;

public final class ReviewFlowListener implements OnCompleteListener {
    public final Context context;
    public final MainScreenViewModel viewModel;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(Context context, ReviewManager reviewManager, MainScreenViewModel mainScreenViewModel) {
        this.context = context;
        this.reviewManager = reviewManager;
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Timber.d("[ACME] Request Task Successful. Launching flow");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // With no activity found, the review info is dropped and nothing is launched or
            // logged.
            Activity activity = Helpers.findActivity(this.context);
            if (activity != null) {
                Task<Void> launchReviewFlow = this.reviewManager.launchReviewFlow(activity, reviewInfo);
                // Only this path hands the view model on; the failure and no-activity paths leave
                // it untouched.
                launchReviewFlow.addOnCompleteListener(new ReviewCompletionListener(this.viewModel));
                return;
            }
            return;
        }
        Timber.e(task.getException());
    }
}
