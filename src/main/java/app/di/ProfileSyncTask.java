/*
 * Coroutine body that reads the current authentication state once. When the user is not logged in,
 * it selects a newly constructed Profile on the main view model. Logged-in users are left
 * untouched. create rebuilds the task with the same activity and state holder for each run, and
 * invoke runs it at once.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import tv.accedo.elevate.app.ElevateActivity;
import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.account.Profile;

public final class ProfileSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElevateActivity activity;
    public final androidx.compose.runtime.State authStateFlow;

    public ProfileSyncTask(ElevateActivity activity, androidx.compose.runtime.State authStateFlow, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.authStateFlow = authStateFlow;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return new ProfileSyncTask(activity, authStateFlow, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ProfileSyncTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows any failure carried in result before any state is read.
        ResultKt.throwOnFailure(result);

        // Reads the value current when the body runs; a later auth change needs another run of the
        // task to take effect.
        AuthState authState = (AuthState) authStateFlow.getValue();

        if (!authState.isLoggedIn()) {
            activity.getMainViewModel().selectProfile(new Profile());
        }

        return Unit.INSTANCE;
    }
}
