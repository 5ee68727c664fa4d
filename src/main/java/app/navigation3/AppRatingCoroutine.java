/*
 * Coroutine body that starts the in-app review flow when a Boolean compose state is true at the
 * moment it runs. It asks the Play review manager for review info and hands the pending task to
 * ReviewFlowListener, which launches the flow. The body itself never suspends and finishes once
 * the request is issued.
 */
package app.navigation3;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;

public final class AppRatingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MainScreenViewModel viewModel;
    /**
     * Read once per run. It must hold a Boolean, or the cast fails.
     */
    public final State state;

    public AppRatingCoroutine(Context context, State state, MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.state = state;
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored. Each run gets a fresh instance sharing the same context,
        // state and view model.
        return new AppRatingCoroutine(this.context, this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AppRatingCoroutine appRatingCoroutine = (AppRatingCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, since nothing in it suspends.
        appRatingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // When the state is false, nothing is requested and the run just completes.
        if (((Boolean) this.state.getValue()).booleanValue()) {
            Timber.d("[ACME] Triggering App Rating Flow");
            ReviewManager reviewManager = ReviewManagerFactory.create(this.context);
            Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
            // The listener gets the same manager, so the launch uses the instance that produced
            // the review info.
            requestReviewFlow.addOnCompleteListener(new ReviewFlowListener(this.context, reviewManager, this.viewModel));
        }
        return Unit.INSTANCE;
    }
}
