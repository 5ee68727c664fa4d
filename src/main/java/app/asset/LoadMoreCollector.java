/*
 * Collects a flow of Boolean values and calls the stored callback once for each value emitted,
 * whatever the value is and whatever kind holds.
 */
package app.asset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadMoreCollector implements FlowCollector {
    public final int kind;
    public final Function0 $it;

    public LoadMoreCollector(Function0 actionCallback, int kind) {
        this.kind = kind;
        this.$it = actionCallback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Function0 actionCallback = this.$it;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                // Every branch of both switches calls the same callback and returns Unit.INSTANCE
                // directly, so kind has no effect on the outcome.
                switch (this.kind) {
                    case 0:
                        actionCallback.invoke();
                        break;
                    default:
                        actionCallback.invoke();
                        break;
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                switch (this.kind) {
                    case 0:
                        actionCallback.invoke();
                        break;
                    default:
                        actionCallback.invoke();
                        break;
                }
                return Unit.INSTANCE;
        }

    }
}
