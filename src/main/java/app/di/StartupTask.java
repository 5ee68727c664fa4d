/*
 * Kotlin coroutine body bound to an application. When run, it resolves the default analytics with
 * a MultiLambda bound to that application and finishes without suspending.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.app.ElevateApplication;

import app.analytics2.Analytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElevateApplication application;

    public StartupTask(ElevateApplication elevateApplication, Continuation continuation2) {
        super(2, continuation2);
        this.application = elevateApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new StartupTask(this.application, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        Analytics.DEFAULT.resolve(new MultiLambda(this.application, 0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create with the given continuation and runs
        // its body immediately.
        return ((StartupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
