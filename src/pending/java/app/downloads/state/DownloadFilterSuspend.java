package app.downloads.state;

import ed.n_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import qc.y_2;

import tv.accedo.elevate.domain.model.download.DownloadItem;
import tv.accedo.elevate.feature.downloads.DownloadsScreenViewModel;

import uc.d_2;
import uc.f_2;

import wc.h_2;

/**
 * Stores a new downloads list in the view model state. It clears the show filter when no download
 * has that id any more.
 */
public final class DownloadFilterSuspend extends h_2 implements n_2 {
    public Object downloads;
    public final DownloadsScreenViewModel viewModel;

    public DownloadFilterSuspend(DownloadsScreenViewModel model, d_2 completion) {
        viewModel = model;
        super(2, completion);
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        DownloadFilterSuspend next = new DownloadFilterSuspend(viewModel, completion);
        next.downloads = value;
        return next;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DownloadFilterSuspend next = (DownloadFilterSuspend) create((List) value, (d_2) completion);
        y_2 unit = y_2.a;
        // The result of invokeSuspend is discarded, and the unit value is always returned.
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.a coroutineSuspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        List downloads = (List) this.downloads;
        MutableStateFlow state = viewModel.mutableState;
        Object expected;
        String filteringShowDetailId;
        // Recomputes from the latest state until compareAndSet succeeds, so a concurrent update is
        // never overwritten.
        do {
            DownloadsViewState current;
            String id;
            expected = current = (DownloadsViewState) state.getValue();
            int length = current.filteringShowDetailId.length();
            int matches = 1;
            if ((length > 0 ? 1 : 0) != 0) {
                boolean isCollection = downloads instanceof Collection;
                id = current.filteringShowDetailId;
                // Keep the filter only while some download still has that id.
                found:
                {
                    notFound:
                    {
                        // An empty list skips the search and clears the filter.
                        if (!isCollection || !downloads.isEmpty()) {
                            Iterator iterator = downloads.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                            } while (!f_2.L0(id, ((DownloadItem) iterator.next()).getId()));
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
            f_2.a1(filteringShowDetailId, "filteringShowDetailId");
            f_2.a1(downloads, "downloads");
        } while (!state.compareAndSet(expected, new DownloadsViewState(filteringShowDetailId, downloads)));
        return y_2.a;
    }
}
