package app.asset;

import kotlinx.coroutines.CoroutineScope;

import m0.g3_2;

/**
 * Coroutine body that reads shouldLoadMore once and calls loadNextPage only when it is true.
 */
public final class LoadNextPageEffect extends wc.h_2 implements ed.n_2 {
    public final g3_2 shouldLoadMore;
    public final ed.a loadNextPage;

    public LoadNextPageEffect(g3_2 shouldLoadMore, uc.d_2 continuation, ed.a loadNextPage) {
        super(2, continuation);
        this.shouldLoadMore = shouldLoadMore;
        this.loadNextPage = loadNextPage;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        return new LoadNextPageEffect(this.shouldLoadMore, continuation, this.loadNextPage);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create and runs it straight through, always
        // returning the unit value.
        LoadNextPageEffect effect = (LoadNextPageEffect) create((CoroutineScope) obj, (uc.d_2) obj2);
        qc.y_2 unit = qc.y_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        // A null value here would throw when unboxed.
        if ((Boolean) this.shouldLoadMore.getValue()) {
            this.loadNextPage.invoke();
        }
        return qc.y_2.a;
    }
}
