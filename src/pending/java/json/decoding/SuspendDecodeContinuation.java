/*
 * Holds the paused state of FetchUserContinuation.decodeSuspend, whose working values are kept in
 * these fields across suspensions. On resumption invokeSuspend stores the result, sets the top bit
 * of label and calls decodeSuspend again with this object.
 */
package json.decoding;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDecodeContinuation extends ContinuationImpl {
    public qc.b_2 scope;
    public FetchUserContinuation reader;
    public LinkedHashMap entries;
    public String key;

    public Object result;
    public int label;
    public final FetchUserContinuation outer;

    public SuspendDecodeContinuation(
            FetchUserContinuation outerPool, Continuation downstream) {
        super(downstream);
        this.outer = outerPool;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return FetchUserContinuation.decodeSuspend(outer, null, this);
    }
}
