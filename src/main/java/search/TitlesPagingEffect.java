/*
 * Effect that tops up the titles list when fewer than 40 of a larger total are loaded. It runs
 * only if the enabled flag captured at construction is true; create ignores its argument and
 * reuses the captured flag, view model and State, and invoke runs the body at once.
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

public final class TitlesPagingEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fixed per instance; when false the effect does nothing, whatever the state holds.
     */
    public final boolean enabled;
    public final State stateFlow;
    public final SearchViewModel viewModel;

    public TitlesPagingEffect(boolean z, SearchViewModel searchViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.viewModel = searchViewModel;
        this.stateFlow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchViewModel searchViewModel = this.viewModel;
        return new TitlesPagingEffect(this.enabled, searchViewModel, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TitlesPagingEffect titlesPagingEffect = (TitlesPagingEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        titlesPagingEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            State state = this.stateFlow;
            // More than 40 titles exist but fewer than 40 are loaded: fetch the next titles page.
            if (SearchComposables.resultsState(state).totalTitlesCount > 40 && SearchComposables.resultsState(state).titleItems.size() < 40) {
                // Example: 120 titles in total, 20 loaded, titles page 1 and videos page 2 give
                // fetchPage(2, 2); with 40 or more loaded, or a total of 40 or less, nothing is
                // fetched.
                int nextTitlesPage = SearchComposables.resultsState(state).titlesPageNumber + 1;
                // The videos page is passed unchanged so only the titles list advances.
                int videosPage = SearchComposables.resultsState(state).videosPageNumber;
                this.viewModel.fetchPage(nextTitlesPage, videosPage);
            }
        }
        return Unit.INSTANCE;
    }
}
