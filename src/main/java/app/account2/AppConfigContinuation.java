/*
 * Holds the resume state of AccedoRepository.fetchPage and re-enters that method each time the
 * coroutine resumes, returning either the suspension marker or a boxed result.
 */
package app.account2;

import app.common.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable step for AccedoRepository.fetchPage. Its state lives in result and label between
 * suspensions.
 */
public final class AppConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccedoRepository repository;

    public AppConfigContinuation(AccedoRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while its lower bits are kept; fetchPage gets null for its
        // first argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchPage(null, this);
        // COROUTINE_SUSPENDED is passed back untouched so the suspension reaches the caller; any
        // other outcome goes through Results.boxResult.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Results.boxResult(outcome);
    }
}
