/*
 * Holds the suspended state of AccedoRepository.fetchContent and calls it again on resume,
 * returning the suspension marker or a boxed result.
 */
package app.account2;

import app.common.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavMenuContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccedoRepository repository;

    public NavMenuContinuation(AccedoRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this object is the continuation; a suspension passes out
        // unboxed.
        Object outcome = this.repository.fetchContent(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Results.boxResult(outcome);
    }
}
