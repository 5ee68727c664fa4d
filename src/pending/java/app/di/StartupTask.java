package app.di;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.app.ElevateApplication;

import app.analytics2.TaskRunner;

/**
 * Coroutine body that runs the application startup action once on the scope it is launched in.
 */
public final class StartupTask extends wc.h_2 implements ed.n_2 {
    public final ElevateApplication application;

    public StartupTask(ElevateApplication elevateApplication, uc.d_2 continuation2) {
        super(2, continuation2);
        this.application = elevateApplication;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation2) {
        return new StartupTask(this.application, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        // Runs synchronously on the current thread and never suspends. The result is always Unit.
        TaskRunner.DEFAULT.run(new ApplicationAction(this.application, 0));
        return qc.y_2.a;
    }

    /**
     * Each call builds a fresh instance through create, so state is never shared between launches.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupTask) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(qc.y_2.a);
    }
}
