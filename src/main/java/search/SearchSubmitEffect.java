/*
 * Suspend lambda taking a search term: it tracks an event built from the term through the
 * analytics dispatcher, then asks the view model for page 1 of both titles and videos. invoke
 * builds a fresh instance holding the term via create and runs it straight through, returning Unit
 * without suspending.
 */
package search;

import app.analytics2.EventDispatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.navigation7.NavLinkConfigurer;
import services.DetailsAction;

public final class SearchSubmitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object searchTerm;
    public final SearchViewModel viewModel;

    public SearchSubmitEffect(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchSubmitEffect searchSubmitEffect = new SearchSubmitEffect(this.viewModel, continuation);
        searchSubmitEffect.searchTerm = obj;
        return searchSubmitEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchSubmitEffect searchSubmitEffect = (SearchSubmitEffect) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchSubmitEffect.invokeSuspend(unit);
        return unit;
    }

    // Tracks the search term and reloads the first page of titles and videos.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.searchTerm;
        ((EventDispatcher) DetailsAction.analytics()).track(new NavLinkConfigurer(str, 6));
        // Passing 1 for both lists restarts paging from the first page, whatever page numbers the
        // previous results reached.
        this.viewModel.fetchPage(1, 1);
        return Unit.INSTANCE;
    }
}
