/*
 * Folds the outcome of one page fetch into a container's MutableStateFlow of ModuleViewState.
 * ContainerResults splits the emitted object into a value and an exception, and a null exception
 * means success. On success, the page's items replace or extend the list, and page, total count
 * and next-page flag are updated. On failure, the error is logged and an error descriptor chosen
 * by item type is written. Both paths use a compareAndSet retry loop and skip writing when no flow
 * exists for the container id.
 */
package app.containers;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

import kotlin.collections.CollectionsKt;


import app.error.ContinueWatchingError;
import app.error.MyListError;

import app.model.PagedItems;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tv.accedo.elevate.domain.model.cms.Container;

public final class ContainerFetchCollector implements FlowCollector {
    public final ContainerStateManager $containerStateManager;
    public final Container $this_fetchPaginatedContainer;
    /**
     * Compared with the state's pageNumber to decide between replacing the items and appending to
     * them.
     */
    public final int $tryCount;

    public ContainerFetchCollector(ContainerStateManager containerStateManager, Container container, int i2) {
        this.$containerStateManager = containerStateManager;
        this.$this_fetchPaginatedContainer = container;
        this.$tryCount = i2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MutableStateFlow moduleFlow;
        MutableStateFlow mutableStateFlow;
        Object value;
        ModuleViewState moduleViewState;
        Object value2;
        ModuleViewState moduleViewState3;
        Container.ItemType itemType;
        Object result = ContainerResults.resultValue(obj);
        Throwable exception = ContainerResults.resultException(obj);
        ContainerStateManager containerStateManager = this.$containerStateManager;
        Container container = this.$this_fetchPaginatedContainer;
        if (exception == null) {
            PagedItems pagedItems = (PagedItems) result;
            moduleFlow = (MutableStateFlow) containerStateManager.containerFlows.get(container.getId());
            // If the state's pageNumber equals $tryCount, the page replaces the list; otherwise it
            // is appended. For example, items [a,b] with pageNumber 2, $tryCount 1 and page items
            // [c] give [a,b,c]. Total count is the page's own size when pagination is off (3 items
            // give 3), and pagedItems.totalCount otherwise.
            if (moduleFlow != null) {
                do {
                    value = moduleFlow.getValue();
                    moduleViewState = (ModuleViewState) value;
                } while (!moduleFlow.compareAndSet(value, ModuleViewState.copy(moduleViewState,
                        moduleViewState.pageNumber == this.$tryCount ? pagedItems.items : CollectionsKt.plus(moduleViewState.items, pagedItems.items),
                        false, false, null, pagedItems.page,
                        !container.isPaginationEnabled() ? pagedItems.items.size() : pagedItems.totalCount,
                        pagedItems.hasNextPage, 539)));
            }
        } else {
            Timber.Forest.d(exception, "Failed to fetch container " + container.getId());
            mutableStateFlow = (MutableStateFlow) containerStateManager.containerFlows.get(container.getId());
            // The ContinueWatching item type maps to ContinueWatchingError, MyList maps to
            // MyListError, and any other type maps to null.
            if (mutableStateFlow != null) {
                do {
                    value2 = mutableStateFlow.getValue();
                    moduleViewState3 = (ModuleViewState) value2;
                    itemType = container.getTemplate().getItemType();
                } while (!mutableStateFlow.compareAndSet(value2, ModuleViewState.copy(moduleViewState3, null, false, true,
                        itemType instanceof Container.ItemType.ContinueWatching ? ContinueWatchingError.INSTANCE
                        : itemType instanceof Container.ItemType.MyList ? MyListError.INSTANCE : null,
                        0, 0, false, 967)));
            }
        }
        return Unit.INSTANCE;
    }
}
