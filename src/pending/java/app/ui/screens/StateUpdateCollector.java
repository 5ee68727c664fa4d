package app.ui.screens;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.PagedItems;

import qc.l_2;
import qc.y_2;

import rc.s_2;

public final class StateUpdateCollector implements FlowCollector {
    public final SearchPageViewModel viewModel;

    public StateUpdateCollector(SearchPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object result, uc.d_2 continuation) {
        MutableStateFlow stateFlow = ((SearchPageViewModel) viewModel).mutableState;
        Object resultValue = ((l_2) result).a;
        // If another writer changes the state between getValue and compareAndSet, the update is
        // rebuilt from the fresh value and retried, so no write is lost.
        while (true) {
            Object previous = stateFlow.getValue();
            CategoryDataState state = (CategoryDataState) previous;
            // A null here is treated as success and resultValue is cast to PagedItems.
            Object error = l_2.b(resultValue);
            CategoryDataState newState;
            if (error == null) {
                PagedItems pagedItems = (PagedItems) resultValue;
                List items = state.items;
                // Mask 65 keeps title and template and clears loading and error.
                newState = CategoryDataState.copy(
                    state,
                    s_2.K2(pagedItems.items, items),
                    false,
                    false,
                    pagedItems.page,
                    pagedItems.totalItemCount,
                    65
                );
            } else {
                // Mask 115 keeps the loaded data and only clears loading and sets isError.
                newState = CategoryDataState.copy(state, null, false, true, 0, 0, 115);
            }
            if (stateFlow.compareAndSet(previous, newState)) break;
            continue;
        }
        return y_2.a;
    }
}
