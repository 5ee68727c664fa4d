package app.navigation3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.containers.PageContainersState;
import app.containers.PagingSource;
import app.containers.ContainersStateManagerFactory;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.domain.model.cms.Container;
import tv.accedo.elevate.domain.model.cms.Page;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

/**
 * Runs once per incoming config pair. It stores the configuration and builds a containers state
 * manager over the unique containers of the secondary pages. It also creates one state flow per
 * page.
 */
public final class MainScreenLoadCoroutine extends wc.h_2 implements ed.n_2 {
    public Object config;
    public final PagingSource pagingSource;
    public final MainScreenViewModel viewModel;

    public MainScreenLoadCoroutine(MainScreenViewModel mainScreenViewModel, PagingSource pagingSource, uc.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
        this.pagingSource = pagingSource;
    }

    @Override
    public final uc.d_2 create(Object value, uc.d_2 continuation) {
        MainScreenLoadCoroutine mainScreenLoadCoroutine = new MainScreenLoadCoroutine(this.viewModel, this.pagingSource, continuation);
        // Keeps the incoming pair. invokeSuspend reads its b element as the
        // ApplicationConfiguration.
        mainScreenLoadCoroutine.config = value;
        return mainScreenLoadCoroutine;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        MainScreenLoadCoroutine mainScreenLoadCoroutine = (MainScreenLoadCoroutine) create((qc.j_2) pair, (uc.d_2) continuation);
        qc.y_2 unit = qc.y_2.a;
        mainScreenLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        qc.j_2 pair = (qc.j_2) this.config;
        ApplicationConfiguration applicationConfiguration = (ApplicationConfiguration) pair.b;
        MainScreenViewModel mainScreenViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = mainScreenViewModel.configurationState;
        // The compare-and-set loop installs the new configuration whatever the old value was. It
        // retries only if another writer changed the value between the read and the set.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, applicationConfiguration));
        ArrayList navigationItems = mainScreenViewModel.getSecondaryNavigationPages();
        ArrayList pages = new ArrayList(rc.p_2.d2(navigationItems, 10));
        Iterator it = navigationItems.iterator();
        while (it.hasNext()) {
            pages.add(((TopLevelNavigationItem) it.next()).getPage());
        }
        // Containers are appended in page order, so that order decides which instance survives the
        // id filter below.
        ArrayList containers = new ArrayList();
        Iterator pageIterator = pages.iterator();
        while (pageIterator.hasNext()) {
            rc.r_2.k2(containers, ((Page) pageIterator.next()).getContainerList());
        }
        // Keep only the first container for each id
        HashSet seenIds = new HashSet();
        ArrayList distinctContainers = new ArrayList();
        Iterator containerIterator = containers.iterator();
        while (containerIterator.hasNext()) {
            Object next = containerIterator.next();
            if (seenIds.add(((Container) next).getId())) {
                distinctContainers.add(next);
            }
        }
        CoroutineScope viewModelScope = fa.c_2.n0(mainScreenViewModel);
        ContainersStateManagerFactory containersStateManagerFactory = (ContainersStateManagerFactory) this.pagingSource;
        // Each run replaces the previous manager with one over this run's containers.
        mainScreenViewModel.containersStateManager = containersStateManagerFactory.create(distinctContainers, viewModelScope);
        int capacity = qc.c_2.U1(rc.p_2.d2(pages, 10));
        // The initial capacity is never below 16. LinkedHashMap keeps the pages in their
        // navigation order.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : pages) {
            Page page = (Page) element;
            // The same page object is passed as both of the first two arguments.
            PageContainersState pageContainersState = new PageContainersState(page, page, mainScreenViewModel.getContainerFlows(page));
            linkedHashMap.put(element, StateFlowKt.MutableStateFlow(pageContainersState));
        }
        // Merged into the existing map: flows for pages in this run are overwritten, and pages
        // absent from this run keep their earlier flows.
        mainScreenViewModel.stateFlowsByPage.putAll(linkedHashMap);
        return qc.y_2.a;
    }
}
