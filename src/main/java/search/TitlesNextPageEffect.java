/*
 * Effect that asks for the next page of titles when a Boolean State is true and the current
 * results report more titles. create ignores its argument and copies the captured view model and
 * both States, so each launch reads their current values; invoke runs the body at once without
 * suspending.
 */
package search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

public final class TitlesNextPageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a Boolean; the fetch happens only while it is true.
     */
    public final State loadingFlow;

    public final State stateFlow;
    public final SearchViewModel viewModel;

    public TitlesNextPageEffect(SearchViewModel searchViewModel, State loadingState, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.loadingFlow = loadingState;
        this.stateFlow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State loadingState = this.loadingFlow;
        return new TitlesNextPageEffect(this.viewModel, loadingState, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TitlesNextPageEffect titlesNextPageEffect = (TitlesNextPageEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        titlesNextPageEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold; otherwise the call does nothing and returns Unit.
        if (((Boolean) this.loadingFlow.getValue()).booleanValue()) {
            State state = this.stateFlow;
            if (SearchComposables.resultsState(state).hasMoreTitles) {
                int nextTitlesPage = ((SearchResultsState) state.getValue()).titlesPageNumber + 1;
                // Advances titles by one and repeats the current videos page, e.g. titles page 2
                // with videos page 3 requests fetchPage(3, 3).
                this.viewModel.fetchPage(nextTitlesPage, ((SearchResultsState) state.getValue()).videosPageNumber);
            }
        }
        return Unit.INSTANCE;
    }
}
