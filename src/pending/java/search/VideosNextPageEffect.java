package search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import m0.g3_2;

public final class VideosNextPageEffect extends SuspendLambda implements Function2 {
    public final g3_2 loadingFlow;

    public final g3_2 stateFlow;
    public final SearchViewModel viewModel;

    public VideosNextPageEffect(SearchViewModel searchViewModel, g3_2 loadingState, g3_2 state, Continuation continuation) {
        this.viewModel = searchViewModel;
        this.loadingFlow = loadingState;
        this.stateFlow = state;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create builds a fresh instance holding the same view model and state holders.
        g3_2 loadingState = this.loadingFlow;
        return new VideosNextPageEffect(this.viewModel, loadingState, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideosNextPageEffect videosNextPageEffect = (VideosNextPageEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes here and Unit is returned.
        videosNextPageEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        // Fetches only while loadingFlow holds true and more videos remain.
        if (((Boolean) this.loadingFlow.getValue()).booleanValue()) {
            g3_2 state = this.stateFlow;
            if (SearchComposables.resultsState(state).hasMoreVideos) {
                int i = ((SearchResultsState) state.getValue()).titlesPageNumber;
                // Only the videos page advances. Example: titles page 3 and videos page 2 give
                // fetchPage(3, 3).
                int nextVideosPage = ((SearchResultsState) state.getValue()).videosPageNumber + 1;
                this.viewModel.fetchPage(i, nextVideosPage);
            }
        }
        return Unit.INSTANCE;
    }
}
