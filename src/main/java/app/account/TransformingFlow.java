/*
 * Collecting this flow collects the upstream through a FlowCollectorAdapter that is given the
 * downstream collector and the stored argument. The kind field is fixed at construction and picks
 * both the adapter's code and the type the argument is cast to. When the upstream collect returns
 * the suspension marker, collect returns that marker; otherwise it returns Unit.
 */
package app.account;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.flow.FlowCollectorAdapter;
import app.playback.AnalyticsListener2;
import search.SearchViewModel;
import app.usecase.ChannelTheme;

public final class TransformingFlow<T> implements Flow<T> {
    public final int kind;
    public final Flow upstream;
    public final Object argument;

    public TransformingFlow(Flow flow, Object o, int i) {
        kind = i;
        upstream = flow;
        argument = o;
    }

    // Collects the upstream through an adapter selected by kind.
    public final Object collect(FlowCollector c, kotlin.coroutines.Continuation completion) {
        Object unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Flow upstream = this.upstream;
        Object argument = this.argument;
        // Kinds 0, 1 and 2 map to adapter codes 2, 3 and 5, with the argument cast to
        // ChannelTheme, AnalyticsListener2 or SearchViewModel; an argument of the wrong type
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                Object out = upstream.collect(new FlowCollectorAdapter(2, c, (ChannelTheme) argument),completion);
                return (out == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)?out:unit;
            }
            case 1: {
                Object out = upstream.collect(new FlowCollectorAdapter(3,c,(AnalyticsListener2) argument),completion);
                return (out==kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)?out:unit;
            }
            case 2:{
                Object out =  upstream.collect(new FlowCollectorAdapter(5,c,(SearchViewModel) argument),completion);
                return (out==kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)?out:unit;
            }
        }
        // Any other kind, such as 3 or -1, falls through to adapter code 6, with the argument cast
        // to List.
        Object out = upstream.collect(new FlowCollectorAdapter(6, c, (List)argument),completion);
        return (out==kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)?out:unit;
    }
}
