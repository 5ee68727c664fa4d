/*
 * Applies each emitted result of a paged item load to the view model's category state flow. On
 * success, the new page's items are appended to the existing list and the page number and total
 * are recorded. On failure, the error flag is set. The update runs in a compare-and-set loop, so a
 * concurrent change to the state causes a retry from the fresh value.
 */
package app.ui.screens;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.PagedItems;

import cyneren.ui.ResultParts;

public final class StateUpdateCollector implements FlowCollector {
    public final SearchPageViewModel viewModel;

    public StateUpdateCollector(SearchPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object result, kotlin.coroutines.Continuation continuation) {
        MutableStateFlow stateFlow = ((SearchPageViewModel) viewModel).mutableState;
        Object resultValue = ResultParts.resultValue(result);
        while (true) {
            Object previous = stateFlow.getValue();
            CategoryDataState state = (CategoryDataState) previous;
            Object error = ResultParts.resultError(result);
            CategoryDataState newState;
            if (error == null) {
                PagedItems pagedItems = (PagedItems) resultValue;
                List items = state.items;
                // Mask 65 keeps only title and template (bits 1 and 64) from the old state, and
                // loading and error both become false. For example, 20 existing items plus a
                // 10-item page gives 30 items.
                newState = CategoryDataState.copy(
                    state,
                    (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(items, pagedItems.items),
                    false,
                    false,
                    pagedItems.page,
                    pagedItems.totalCount,
                    65
                );
            } else {
                // Mask 115 is 1+2+16+32+64, so title, items, page and total are kept; only loading
                // becomes false and error becomes true.
                newState = CategoryDataState.copy(state, null, false, true, 0, 0, 115);
            }
            // A failed compareAndSet means another writer changed the state in between, so the
            // loop rereads it and rebuilds the update from that value.
            if (stateFlow.compareAndSet(previous, newState)) break;
            continue;
        }
        return kotlin.Unit.INSTANCE;
    }
}
