/*
 * Two-argument function that forwards to one of six functions chosen by the variant number: a
 * bottom navigation bar, a season option, two search result layouts, an error view, and a list of
 * items. Stored arguments are cast back to the types the chosen call expects. Each call also gets
 * three more values: the first invoke argument cast to m0.k_2, changed with its lowest bit set and
 * passed through fa.c_2.p1, and changed2 as the last argument.
 */
package app.navigation3;

import java.util.List;

import tv.accedo.elevate.domain.model.Season;

import app.asset.ListItemsKt;
import app.compose.ComposeState;
import app.error.ErrorDescriptor;
import app.navigation2.NavigationHelper;
import app.utils.Helpers;
import search.SearchComposables;

public final class ScreenLambda implements ed.n_2 {
    /**
     * Values 0 to 4 pick named branches; any other value runs the list-items branch.
     */
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    /**
     * Holds the callback in most branches. In the error branch it is the secondary-button action.
     */
    public final qc.d_2 arg2;
    /**
     * Passed to every call, at a position that differs by branch. It is third for the navigation
     * bar and list items, fourth for the season option and both search calls, and second for the
     * error call.
     */
    public final boolean flag;
    public final int changed;
    public final int changed2;

    public ScreenLambda(Object arg0, Object arg1, qc.d_2 arg2, boolean flag, int changed, int changed2, int variant) {
        this.variant = variant;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        qc.y_2 unit = qc.y_2.a;
        switch (this.variant) {
            case 0: {
                m0.k_2 composer = (m0.k_2) composerObject;
                NavigationHelper navigationHelper = (NavigationHelper) this.arg0;
                List list = (List) this.arg1;
                ed.k_2 onItemClick = (ed.k_2) this.arg2;
                // Bit 0 is set on changed before the conversion, and the same step repeats in
                // every branch.
                int updateChangedFlags = fa.c_2.p1(this.changed | 1);
                int defaults = this.changed2;
                Helpers.BottomNavigationBar(navigationHelper, list, this.flag, onItemClick, composer, updateChangedFlags, defaults);
                return unit;
            }
            case 1: {
                m0.k_2 composer = (m0.k_2) composerObject;
                y0.m_2 modifier = (y0.m_2) this.arg0;
                Season season = (Season) this.arg1;
                ed.a onClickOption = (ed.a) this.arg2;
                int updateChangedFlags = fa.c_2.p1(this.changed | 1);
                int defaults = this.changed2;
                ComposeState.SeasonOption(modifier, season, onClickOption, this.flag, composer, updateChangedFlags, defaults);
                return unit;
            }
            case 2: {
                m0.k_2 composer = (m0.k_2) composerObject;
                a0.h0_2 lazyListState = (a0.h0_2) this.arg0;
                List videosList = (List) this.arg1;
                ed.k_2 onAssetClicked = (ed.k_2) this.arg2;
                int updateChangedFlags = fa.c_2.p1(this.changed | 1);
                int defaults = this.changed2;
                SearchComposables.showResultsColumn(lazyListState, videosList, onAssetClicked, this.flag, composer, updateChangedFlags, defaults);
                return unit;
            }
            case 3: {
                m0.k_2 composer = (m0.k_2) composerObject;
                b0.m0_2 lazyGridState = (b0.m0_2) this.arg0;
                List titlesList = (List) this.arg1;
                ed.k_2 onAssetClicked = (ed.k_2) this.arg2;
                int updateChangedFlags = fa.c_2.p1(this.changed | 1);
                int defaults = this.changed2;
                SearchComposables.showResultsList(lazyGridState, titlesList, onAssetClicked, this.flag, composer, updateChangedFlags, defaults);
                return unit;
            }
            case 4: {
                m0.k_2 composer = (m0.k_2) composerObject;
                ErrorDescriptor errorDescriptor = (ErrorDescriptor) this.arg0;
                ed.a buttonClicked = (ed.a) this.arg1;
                ed.a secondaryButtonClicked = (ed.a) this.arg2;
                int updateChangedFlags = fa.c_2.p1(this.changed | 1);
                int defaults = this.changed2;
                qc.c_2.G(errorDescriptor, this.flag, buttonClicked, secondaryButtonClicked, composer, updateChangedFlags, defaults);
                return unit;
            }
            default: {
                m0.k_2 composer = (m0.k_2) composerObject;
                y0.m_2 modifier = (y0.m_2) this.arg0;
                List items = (List) this.arg1;
                ed.k_2 onClick = (ed.k_2) this.arg2;
                int updateChangedFlags = fa.c_2.p1(this.changed | 1);
                int defaults = this.changed2;
                ListItemsKt.ListItems(modifier, items, this.flag, onClick, composer, updateChangedFlags, defaults);
                return unit;
            }
        }
    }

    /**
     * Stores the list in arg1 and the callback in arg2. A season-option instance needs the first
     * constructor instead, because that branch casts arg1 to Season and arg2 to ed.a.
     */
    public ScreenLambda(Object arg0, List list, boolean flag, ed.k_2 callback, int changed, int changed2, int variant) {
        this.variant = variant;
        this.arg0 = arg0;
        this.arg1 = list;
        this.flag = flag;
        this.arg2 = callback;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes variant 4. The primary button action goes to arg1 and the secondary one to arg2,
     * matching what the error branch reads.
     */
    public ScreenLambda(ErrorDescriptor errorDescriptor, boolean flag, ed.a buttonClicked, ed.a secondaryButtonClicked, int changed, int changed2) {
        this.variant = 4;
        this.arg0 = errorDescriptor;
        this.flag = flag;
        this.arg1 = buttonClicked;
        this.arg2 = secondaryButtonClicked;
        this.changed = changed;
        this.changed2 = changed2;
    }
}
