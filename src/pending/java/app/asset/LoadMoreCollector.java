package app.asset;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The callback runs on every emission, whether the value is true or false and whatever kind holds.
 */
public final class LoadMoreCollector implements FlowCollector {
    public final int kind;
    public final ed.a $it;

    public LoadMoreCollector(ed.a actionCallback, int kind) {
        this.kind = kind;
        this.$it = actionCallback;
    }

    @Override
    public final Object emit(Object obj, uc.d_2 continuation) {
        ed.a actionCallback = this.$it;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                switch (this.kind) {
                    case 0:
                        actionCallback.invoke();
                        break;
                    default:
                        actionCallback.invoke();
                        break;
                }
                return qc.y_2.a;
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
                return qc.y_2.a;
        }

    }
}
