/*
 * Coroutine body that acts only while the main view model still asks for a deep-link check. It
 * clears that request, then inspects the current intent. If the intent carries a data URI that
 * Helpers accepts as a web sign-in link and the navigation graph has a matching deep link, it
 * navigates there and then empties the activity's pendingIntent. create copies the three captured
 * references into a fresh task for each run, and invoke runs that task's body immediately.
 */
package app.di;

import android.content.Intent;
import android.net.Uri;
import app.utils.Helpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import tv.accedo.elevate.app.ElevateActivity;

public final class DeepLinkHandlerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElevateActivity activity;
    public final androidx.compose.runtime.State intentFlow;
    public final androidx.navigation.NavHostController navigator;

    public DeepLinkHandlerTask(ElevateActivity activity, androidx.compose.runtime.State intentFlow, androidx.navigation.NavHostController navigator, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.intentFlow = intentFlow;
        this.navigator = navigator;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return new DeepLinkHandlerTask(activity, intentFlow, navigator, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((DeepLinkHandlerTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        if (activity.getMainViewModel().needsDeepLinkCheck) {

            // Cleared before the intent is read, so a later run skips the check even when no
            // intent or URI was present.
            activity.getMainViewModel().needsDeepLinkCheck = false;

            Intent intent = (Intent) intentFlow.getValue();

            if (intent != null) {
                Uri uri = intent.getData();

                if (uri != null && Helpers.isWebSignInDeeplink(activity, uri)) {
                    androidx.navigation.NavController router = navigator;

                    // Requests only links the graph declares, since navigating with an unmatched
                    // deep link request makes the controller throw.
                    if (router.getGraph().hasDeepLink(uri)) {
                        router.navigate(new androidx.navigation.NavDeepLinkRequest(uri, null, null), (androidx.navigation.NavOptions) null);
                        // Clear the handled intent atomically
                        MutableStateFlow pendingIntent;
                        Object current;
                        // Retries if another writer changes pendingIntent between the read and
                        // compareAndSet; the loop ends only once it has written null.
                        do {
                            pendingIntent = activity.pendingIntent;
                            current = pendingIntent.getValue();
                        } while (!pendingIntent.compareAndSet(current, null));
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
