/*
 * Keeps the suspended state of AccedoRepository.fetchWithParamsAlt and re-enters it on resume,
 * returning the suspension marker or a boxed result.
 */
package app.account2;

import app.common.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccedoRepository repository;

    public ContentItemsContinuation(AccedoRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null and this object is the continuation; a suspension is
        // passed out without boxing.
        Object outcome = this.repository.fetchWithParamsAlt(null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Results.boxResult(outcome);
    }
}
