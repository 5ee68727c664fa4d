/*
 * Writes the recent-searches list it is invoked with into the view model's screenState. invoke
 * creates a fresh instance holding the list, runs invokeSuspend without suspending and returns
 * Unit; invokeSuspend then updates the shared state with a compare-and-set loop.
 */
package search;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecentSearchesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object recentSearches;
    public final SearchViewModel viewModel;

    public RecentSearchesCollector(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecentSearchesCollector recentSearchesCollector = new RecentSearchesCollector(this.viewModel, continuation);
        recentSearchesCollector.recentSearches = obj;
        return recentSearchesCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecentSearchesCollector recentSearchesCollector = (RecentSearchesCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        recentSearchesCollector.invokeSuspend(unit);
        return unit;
    }

    // Replaces the recent searches in the screen state, keeping query, threshold flag and page.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.recentSearches;
        MutableStateFlow mutableStateFlow = this.viewModel.screenState;
        // Retries when compareAndSet fails, so a change made by another writer between the read
        // and the write is built on rather than lost. Mask 7 sets bits 1, 2 and 4 and leaves bit 8
        // clear, so the null query and false flag passed here are ignored and only the list is
        // used.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SearchScreenViewState.copy$default((SearchScreenViewState) value, null, false, list, 7)));
        return Unit.INSTANCE;
    }
}
