/*
 * Holds the suspended state of AccedoRepository.loadDefaults and calls it again on resume,
 * returning the suspension marker or a boxed result.
 */
package app.account2;

import app.common.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccedoRepository repository;

    public SettingsContinuation(AccedoRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while its lower bits are kept; only this continuation is
        // passed to loadDefaults.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.loadDefaults(this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Results.boxResult(outcome);
    }
}
