/*
 * Runs each time a new configuration pair arrives and rebuilds the main screen's content state
 * inside its view model. It stores the configuration in the view model's state flow and gathers
 * every container from the pages behind the top-level navigation items, keeping one per id. It
 * then builds the containers state manager over those containers in the view model scope and
 * registers one state flow per page. All results land in view model fields; only Unit is returned.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.containers.PageContainersState;
import app.containers.ContainersStateManagerFactory;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.domain.model.cms.Container;
import tv.accedo.elevate.domain.model.cms.Page;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

public final class MainScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the value passed to invoke. It is expected to be a Pair whose second
     * element is the ApplicationConfiguration.
     */
    public Object config;
    /**
     * Used only to build the view model's containers state manager.
     */
    public final ContainersStateManagerFactory pagingSource;
    public final MainScreenViewModel viewModel;

    public MainScreenLoadCoroutine(MainScreenViewModel mainScreenViewModel, ContainersStateManagerFactory pagingSource, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
        this.pagingSource = pagingSource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainScreenLoadCoroutine mainScreenLoadCoroutine = new MainScreenLoadCoroutine(this.viewModel, this.pagingSource, continuation);
        // Keeps the emitted pair for invokeSuspend, which reads it from this field.
        mainScreenLoadCoroutine.config = value;
        return mainScreenLoadCoroutine;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        MainScreenLoadCoroutine mainScreenLoadCoroutine = (MainScreenLoadCoroutine) create((Pair) pair, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        mainScreenLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.config;
        ApplicationConfiguration applicationConfiguration = (ApplicationConfiguration) pair.getSecond();
        MainScreenViewModel mainScreenViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = mainScreenViewModel.configurationState;
        // The compare-and-set loop replaces whatever configuration is stored and retries if
        // another writer changes the flow between the read and the set. The old value is
        // discarded.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, applicationConfiguration));
        ArrayList navigationItems = mainScreenViewModel.getTopNavigationItems();
        // Pages keep the navigation order, one per item, so two items on the same page list that
        // page twice.
        ArrayList pages = new ArrayList(CollectionsKt.collectionSizeOrDefault(navigationItems, 10));
        Iterator it = navigationItems.iterator();
        while (it.hasNext()) {
            pages.add(((TopLevelNavigationItem) it.next()).getPage());
        }
        ArrayList containers = new ArrayList();
        Iterator pageIterator = pages.iterator();
        while (pageIterator.hasNext()) {
            CollectionsKt.addAll(containers, ((Page) pageIterator.next()).getContainerList());
        }
        // Keep only the first container for each id
        HashSet seenIds = new HashSet();
        ArrayList distinctContainers = new ArrayList();
        Iterator containerIterator = containers.iterator();
        while (containerIterator.hasNext()) {
            Object next = containerIterator.next();
            // HashSet.add returns false for a repeated id. A container shared by several pages is
            // therefore handed to the manager once, at the position of its first appearance.
            if (seenIds.add(((Container) next).getId())) {
                distinctContainers.add(next);
            }
        }
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainScreenViewModel);
        ContainersStateManagerFactory containersStateManagerFactory = (ContainersStateManagerFactory) this.pagingSource;
        // Replaces any previous manager each time this runs.
        mainScreenViewModel.containersStateManager = containersStateManagerFactory.create(distinctContainers, viewModelScope);
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pages, 10));
        // The capacity is never below 16. Three pages, for example, give a computed capacity under
        // 16, so 16 is used.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : pages) {
            Page page = (Page) element;
            // Each page is passed as both of the first two arguments, alongside the flows the view
            // model supplies for that page.
            PageContainersState pageContainersState = new PageContainersState(page, page, mainScreenViewModel.getContainerFlows(page));
            // Keyed by the page object itself. A page listed twice keeps its first position but
            // only the later flow.
            linkedHashMap.put(element, StateFlowKt.MutableStateFlow(pageContainersState));
        }
        // Merges into the existing map. Pages seen before get new flows, and pages absent from
        // this configuration keep their old entries.
        mainScreenViewModel.stateFlowsByPage.putAll(linkedHashMap);
        return Unit.INSTANCE;
    }
}
