/*
 * Coroutine body that takes a fresh downloads list and atomically swaps the view model's state for
 * a new DownloadsViewState holding it. The current show filter id is kept only if some download
 * still has that id; otherwise it is reset to empty. create binds the list to a new instance,
 * invoke runs that instance at once, and invokeSuspend retries its compare-and-set until no
 * concurrent writer has changed the state in between.
 */
package app.downloads.state;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import tv.accedo.elevate.domain.model.download.DownloadItem;
import tv.accedo.elevate.feature.downloads.DownloadsScreenViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownloadFilterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List bound by create and read once at the start of invokeSuspend.
     */
    public Object downloads;
    public final DownloadsScreenViewModel viewModel;

    public DownloadFilterSuspend(DownloadsScreenViewModel model, Continuation completion) {
        super(2, completion);
        viewModel = model;
    }

    /**
     * A new instance per call gives each run its own list, while the view model is shared.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadFilterSuspend next = new DownloadFilterSuspend(viewModel, completion);
        next.downloads = value;
        return next;
    }

    /**
     * Runs the body directly and returns Unit whatever invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        DownloadFilterSuspend next = (DownloadFilterSuspend) create((List) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure.
        kotlin.ResultKt.throwOnFailure(result);
        List downloads = (List) this.downloads;
        MutableStateFlow state = viewModel.mutableState;
        Object expected;
        String filteringShowDetailId;
        // Each pass rebuilds from the latest state, so a lost compareAndSet race just retries with
        // fresh data.
        do {
            DownloadsViewState current;
            String id;
            expected = current = (DownloadsViewState) state.getValue();
            int length = current.filteringShowDetailId.length();
            int matches = 1;
            // An empty id means no filter, so the search is skipped and the id stays empty.
            if ((length > 0 ? 1 : 0) != 0) {
                boolean isCollection = downloads instanceof Collection;
                id = current.filteringShowDetailId;
                // Keep the filter only while some download still has that id.
                found:
                {
                    notFound:
                    {
                        // An empty collection falls through to notFound; e.g. filter "x" with
                        // downloads whose ids are "a" and "x" breaks to found and keeps "x", while
                        // ids "a" and "b" exhaust the iterator and reset it.
                        if (!isCollection || !downloads.isEmpty()) {
                            Iterator iterator = downloads.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                            } while (!Intrinsics.areEqual(id, ((DownloadItem) iterator.next()).getId()));
                            break found;
                        }
                    }
                    matches = 0;
                }
                if (matches == 0) {
                    id = "";
                }
            } else {
                id = "";
            }
            filteringShowDetailId = id;
            Intrinsics.checkNotNullParameter(filteringShowDetailId, "filteringShowDetailId");
            Intrinsics.checkNotNullParameter(downloads, "downloads");
        } while (!state.compareAndSet(expected, new DownloadsViewState(filteringShowDetailId, downloads)));
        return Unit.INSTANCE;
    }
}
