/*
 * Forwards a captured set of screen inputs to ComposeState.LivePlayerContent. The constructor
 * stores fourteen values and three integer masks. invoke casts its first argument to m0.k_2 and
 * only unboxes the second. It passes eleven of the captured values, each with its field name, to
 * uc.f_2.a1, then makes a single LivePlayerContent call with all fourteen values in constructor
 * order, the composer and the three masks.
 */
package app.liveplayer2;

import app.liveplayer.LivePlayerStateHolder;
import app.ui.ComposeState;

import ed.k_2;
import ed.n_2;
import ed.o_2;

import kotlinx.coroutines.flow.StateFlow;

import qc.y_2;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

public final class LivePlayerContentLambda implements n_2 {
    public final Profile $activeProfile;
    public final k_2 $onItemClick;
    public final ed.a $onCatalogButtonClick;
    public final ed.a $onEPGClicked;
    public final LivePlayerStateHolder $viewsManager;
    public final o_2 $onLoadMoreItems;
    public final o_2 $onProfileSwitchClick;
    public final SBTLivePlayerViewModel $sbtLivePlayerViewModel;
    public final ProgramListViewModel $programListViewModel;
    public final String $title;
    public final k_2 $onContainerError;
    public final n_2 $fetchNextPageForContainer;
    public final k_2 $onUpdateScreenTime;
    public final StateFlow $pageState;
    /**
     * $$changed and $$changed1 each go through fa.c_2.p1 before the call, while $$default is
     * passed exactly as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The str parameter is stored as $title. onLoadMoreItems, onProfileSwitchClick and title are
     * the three captured values that invoke does not pass to uc.f_2.a1.
     */
    public LivePlayerContentLambda(Profile activeProfile, k_2 onItemClick,
            ed.a onCatalogButtonClick, ed.a onEPGClicked,
            LivePlayerStateHolder viewsManager, o_2 onLoadMoreItems,
            o_2 onProfileSwitchClick, SBTLivePlayerViewModel sbtLivePlayerViewModel,
            ProgramListViewModel programListViewModel, String str, k_2 onContainerError,
            n_2 fetchNextPageForContainer, k_2 onUpdateScreenTime,
            StateFlow pageState, int changed, int changed1, int defaultMask) {
        $activeProfile = activeProfile;
        $onItemClick = onItemClick;
        $onCatalogButtonClick = onCatalogButtonClick;
        $onEPGClicked = onEPGClicked;
        $viewsManager = viewsManager;
        $onLoadMoreItems = onLoadMoreItems;
        $onProfileSwitchClick = onProfileSwitchClick;
        $sbtLivePlayerViewModel = sbtLivePlayerViewModel;
        $programListViewModel = programListViewModel;
        $title = str;
        $onContainerError = onContainerError;
        $fetchNextPageForContainer = fetchNextPageForContainer;
        $onUpdateScreenTime = onUpdateScreenTime;
        $pageState = pageState;
        $$changed = changed;
        $$changed1 = changed1;
        $$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an m0.k_2 and the second an Integer; any other type throws
        // ClassCastException.
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        uc.f_2.a1($activeProfile, "$activeProfile");
        uc.f_2.a1($onItemClick, "$onItemClick");
        uc.f_2.a1($onCatalogButtonClick, "$onCatalogButtonClick");
        uc.f_2.a1($onEPGClicked, "$onEPGClicked");
        uc.f_2.a1($viewsManager, "$viewsManager");
        uc.f_2.a1($sbtLivePlayerViewModel, "$sbtLivePlayerViewModel");
        uc.f_2.a1($programListViewModel, "$programListViewModel");
        uc.f_2.a1($onContainerError, "$onContainerError");
        uc.f_2.a1($fetchNextPageForContainer, "$fetchNextPageForContainer");
        uc.f_2.a1($onUpdateScreenTime, "$onUpdateScreenTime");
        uc.f_2.a1($pageState, "$pageState");
        // Only $$changed has its lowest bit set before fa.c_2.p1, so a stored 6 goes in as 7.
        // $$changed1 goes to fa.c_2.p1 unchanged.
        ComposeState.LivePlayerContent($activeProfile, $onItemClick, $onCatalogButtonClick, $onEPGClicked, $viewsManager, $onLoadMoreItems, $onProfileSwitchClick, $sbtLivePlayerViewModel, $programListViewModel, $title, $onContainerError, $fetchNextPageForContainer, $onUpdateScreenTime, $pageState, composer, fa.c_2.p1($$changed | 1), fa.c_2.p1($$changed1), $$default);
        return y_2.a;
    }
}
