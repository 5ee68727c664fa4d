/*
 * Lays out asset collections as grids. ItemSection resolves defaults from a bit mask and derives
 * columns, padding and gaps from the screen. It hands the items to a grid and, when there are
 * items, registers a load-more handler on the same grid state. layoutItemRows builds a column of a
 * header followed by rows of cells, splitting the list by a given column count, and wires a
 * remembered load-more state from the parent scroll state to loadNextPage. Each function ends by
 * storing a restart object with its arguments on the scope from composerImpl.u(), when that is not
 * null.
 */
package app.asset;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.ui.c1_2;

import m0.e2_2;
import m0.g3_2;
import m0.j1_2;
import m0.p1_2;

import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Image;

import u1.x0_2;

import app.support.q2_2;
import app.support.t2;

import z.a1_2;
import z.r0_2;
import z.s0_2;
import z.y0_2;

public abstract class CarouselSections {

    /**
     * Bits of defaults select fallbacks: 1 makes the title empty, 2 turns placeholders off, 8 uses
     * zero content padding, and 0x20 sets loadThreshold to 1. Other bits are not read here.
     */
    public static final void ItemSection(String title, boolean showPlaceholders, List items, r0_2 contentPadding, ed.k_2 onClick,
            int loadThreshold, ed.a loadNextPage, m0.k_2 composer, int changed, int defaults) {
        uc.f_2.a1(items, "items");
        uc.f_2.a1(loadNextPage, "loadNextPage");
        m0.o_2 composerImpl = (m0.o_2) composer;
        // Every T call below is paired with a later s(false) call, so adding or removing one
        // without its partner breaks the pairing.
        composerImpl.U(-1105381250);
        String sectionTitle;
        if ((defaults & 1) != 0) {
            sectionTitle = "";
        } else {
            sectionTitle = title;
        }
        if ((defaults & 2) != 0) {
            showPlaceholders = false;
        }
        r0_2 padding;
        if ((defaults & 8) != 0) {
            float none = 0;
            padding = new s0_2(none, none, none, none);
        } else {
            padding = contentPadding;
        }
        if ((defaults & 0x20) != 0) {
            loadThreshold = 1;
        }
        // The same grid state object goes to the grid and to the load-more check, so both work on
        // one state.
        b0.m0_2 gridState = b0.n0_2.a(composerImpl);
        composerImpl.T(-946155240);
        // Six columns when ld.g0_2.Q2 returns true, otherwise the count returned by vk.c_2.h.
        int columns = ld.g0_2.Q2(composerImpl) ? 6 : vk.c_2.h(composerImpl);
        composerImpl.s(false);
        float baseSpacing = vk.c_2.a_2;
        composerImpl.T(-308812591);
        // The width comes from the Configuration provided through x0_2.a_2.
        int screenWidthDp = ((Configuration) composerImpl.l(x0_2.a_2)).screenWidthDp;
        // Only widths from 905 to 1239 get 8; every other width gets 16, including negative
        // values, 0 to 904, and 1240 or more. For example, 1000 gives 8 and 1280 gives 16.
        float horizontalPadding = screenWidthDp >= 0 && screenWidthDp < 600
                || 600 <= screenWidthDp && screenWidthDp < 905
                || !(905 <= screenWidthDp && screenWidthDp < 1240) ? 16 : 8;
        composerImpl.s(false);
        float verticalPadding = vk.c_2.d;
        composerImpl.T(-788552463);
        // Both gaps are 12 when Q2 returns true and 8 otherwise, so rows and columns always share
        // one spacing.
        float verticalGap = ld.g0_2.Q2(composerImpl) ? 12 : 8;
        composerImpl.s(false);
        composerImpl.T(1474609137);
        float horizontalGap = ld.g0_2.Q2(composerImpl) ? 12 : 8;
        composerImpl.s(false);
        composerImpl.T(-863827034);
        composerImpl.s(false);
        b0.a gridCells = new b0.a(columns);
        s0_2 sectionPadding = new s0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        uc.f_2.a1(padding, "<this>");
        // The section padding is added on top of the caller's content padding.
        o2.l_2 ltr = o2.l_2.Ltr;
        // Start and end are resolved with Ltr fixed rather than the current direction. Example:
        // caller padding 24 on every side at width 1000 gives start and end 8 + 24 = 32, and top
        // and bottom 24 + vk.c_2.d.
        float start = androidx.compose.foundation.layout.a.h(padding, ltr);
        float combinedStart = androidx.compose.foundation.layout.a.h(sectionPadding, ltr) + start;
        float combinedTop = padding.calculateTopPadding_D9Ej5fM() + verticalPadding;
        float end = androidx.compose.foundation.layout.a.g(padding, ltr);
        float combinedEnd = androidx.compose.foundation.layout.a.g(sectionPadding, ltr) + end;
        float combinedBottom = padding.calculateBottomPadding_D9Ej5fM() + verticalPadding;
        s0_2 gridPadding = new s0_2(combinedStart, combinedTop, combinedEnd, combinedBottom);
        z.h_2 horizontalArrangement = z.l_2.g(horizontalGap);
        z.h_2 verticalArrangement = z.l_2.g(verticalGap);
        // ItemSectionContent receives the resolved title and placeholder flag, so defaults chosen
        // above also reach the grid items.
        ea.a.q(gridCells, androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.f(y0.j_2.b)), gridState,
                gridPadding, false, verticalArrangement, horizontalArrangement, null, false,
                new ItemSectionContent(sectionTitle, showPlaceholders, items, changed, onClick), composerImpl, 48, 400);
        // With an empty list no load-more handler is registered, so loadNextPage is not triggered
        // from here until items exist.
        if (!items.isEmpty()) {
            Boolean placeholdersKey = showPlaceholders;
            composerImpl.T(511388516);
            // The handler is rebuilt when either g check reports a change or the slot read by J
            // still holds j9.c_2.o; otherwise the stored instance is reused.
            boolean keysChanged = composerImpl.g(placeholdersKey) | composerImpl.g(loadNextPage);
            Object onLoadMore = composerImpl.J();
            if (keysChanged || onLoadMore == j9.c_2.o) {
                onLoadMore = new aj.e_2(showPlaceholders, loadNextPage, 1);
                composerImpl.e0(onLoadMore);
            }
            composerImpl.s(false);
            // The mask passed on is changed shifted right by 12 and masked to 0x70.
            qc.c_2.P(gridState, loadThreshold, (ed.a) onLoadMore, composerImpl, changed >> 12 & 0x70, 0);
        }
        // The restart captures the resolved title, flag, padding and threshold with the original
        // defaults mask, so a re-run resolves to the same values.
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ItemSectionRestart(sectionTitle, showPlaceholders, items, padding, onClick, loadThreshold, loadNextPage,
                    changed, defaults);
        }
    }

    /**
     * Only bit 4 of defaults is read, and it turns placeholders off. columns must be positive,
     * because a zero count makes the row-count division throw ArithmeticException.
     */
    public static final void layoutItemRows(t2 parentScrollState, ed.n_2 header, boolean showPlaceholders, List items, int columns,
            float aspectRatio, ed.k_2 onClick, ed.a loadNextPage, m0.k_2 composer, int changed, int defaults) {
        uc.f_2.a1(parentScrollState, "parentScrollState");
        uc.f_2.a1(items, "items");
        uc.f_2.a1(onClick, "onClick");
        uc.f_2.a1(loadNextPage, "loadNextPage");
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.U(-674742936);
        Integer zero = 0;
        if ((defaults & 4) != 0) {
            showPlaceholders = false;
        }
        // A fixed placeholder grid is shown while the first page is loading.
        int rowCount;
        // With placeholders and no items there are 40 / columns rows; 6 columns give 6 rows of 36
        // cells. Otherwise the row count is the item count divided by columns, rounded up: 13
        // items in 4 columns give 4 rows, and the last row holds one item.
        if (showPlaceholders && items.isEmpty()) {
            rowCount = 40 / columns;
        } else if (items.size() % columns == 0) {
            rowCount = items.size() / columns;
        } else {
            rowCount = items.size() / columns + 1;
        }
        composerImpl.T(-492369756);
        Object remembered = composerImpl.J();
        j0.h_2 emptySlot = j9.c_2.o;
        // The state is created from parentScrollState only while the slot holds the empty marker,
        // so later calls keep the first one even if a different parentScrollState is passed.
        if (remembered == emptySlot) {
            remembered = ld.g0_2.v1(new q2_2(parentScrollState, 6));
            composerImpl.e0(remembered);
        }
        composerImpl.s(false);
        g3_2 shouldLoadMore = (g3_2) remembered;
        // The current value is read here and passed with the effect to m0.m0_2.c.
        Object shouldLoadMoreValue = shouldLoadMore.getValue();
        composerImpl.T(511388516);
        // LoadMoreEffect is rebuilt when either g check reports a change or nothing is stored yet,
        // and it pairs the remembered state with loadNextPage.
        boolean keysChanged = composerImpl.g(shouldLoadMore) | composerImpl.g(loadNextPage);
        Object effect = composerImpl.J();
        if (keysChanged || effect == emptySlot) {
            effect = new LoadMoreEffect(shouldLoadMore, null, loadNextPage);
            composerImpl.e0(effect);
        }
        composerImpl.s(false);
        m0.m0_2.c(shouldLoadMoreValue, (ed.n_2) effect, composerImpl);
        y0.j_2 modifier = y0.j_2.b;
        FillElement fill = androidx.compose.foundation.layout.d_2.c;
        composerImpl.T(-483455358);
        r1.h0_2 columnMeasurePolicy = z.v_2.a(z.l_2.c, w7.e_2.T, composerImpl);
        composerImpl.T(-1323940314);
        int columnHash = composerImpl.P;
        j1_2 columnLocals = composerImpl.o();
        t1.g_2.K.getClass();
        t1.l_2 columnFactory = t1.f_2.b;
        u0.c_2 columnContent = androidx.compose.ui.layout.a.i(fill);
        // Checked once, then again before each column, row and cell node; a false value calls
        // ld.g0_2.r2 and then throws.
        boolean hasValidApplier = composerImpl.a_2 instanceof m0.d_2;
        if (!hasValidApplier) {
            ld.g0_2.r2();
            throw null;
        }
        composerImpl.W();
        if (composerImpl.O) {
            composerImpl.n(columnFactory);
        } else {
            composerImpl.h0();
        }
        mh.a.w2(composerImpl, columnMeasurePolicy, t1.f_2.f);
        mh.a.w2(composerImpl, columnLocals, t1.f_2.e);
        c1_2 columnHashSetter = t1.f_2.i;
        if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), columnHash)) {
            t.e_2.y(columnHash, composerImpl, columnHash, columnHashSetter);
        }
        t.e_2.B(composerImpl, columnContent, composerImpl, zero, 2058660585);
        // The header receives changed shifted right by 3 and masked to 0xe.
        header.invoke(composerImpl, changed >> 3 & 0xe);
        composerImpl.T(1508242484);
        for (int row = 0; row < rowCount; row++) {
            y0.m_2 rowModifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d_2.f(modifier),
                    vk.c_2.j(composerImpl), 0.0F, 2);
            composerImpl.T(693286680);
            r1.h0_2 rowMeasurePolicy = y0_2.a(z.l_2.a, w7.e_2.Q, composerImpl);
            composerImpl.T(-1323940314);
            int rowHash = composerImpl.P;
            j1_2 rowLocals = composerImpl.o();
            t1.g_2.K.getClass();
            t1.l_2 rowFactory = t1.f_2.b;
            u0.c_2 rowContent = androidx.compose.ui.layout.a.i(rowModifier);
            if (!hasValidApplier) {
                ld.g0_2.r2();
                throw null;
            }
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.n(rowFactory);
            } else {
                composerImpl.h0();
            }
            mh.a.w2(composerImpl, rowMeasurePolicy, t1.f_2.f);
            mh.a.w2(composerImpl, rowLocals, t1.f_2.e);
            c1_2 rowHashSetter = t1.f_2.i;
            if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), rowHash)) {
                t.e_2.y(rowHash, composerImpl, rowHash, rowHashSetter);
            }
            t.e_2.B(composerImpl, rowContent, composerImpl, zero, 2058660585);
            a1_2 rowScope = a1_2.a;
            // One aspect-ratio modifier is built per row and shared by every cell in it.
            y0.m_2 itemModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a.f(modifier, aspectRatio));
            composerImpl.T(1508242875);
            for (int column = 0; column < columns; column++) {
                y0.m_2 cellModifier = x7.b_2.o(rowScope, modifier, 1.0F);
                composerImpl.T(733328855);
                r1.h0_2 boxMeasurePolicy = z.q_2.c(w7.e_2.d, false, composerImpl);
                composerImpl.T(-1323940314);
                int boxHash = composerImpl.P;
                j1_2 boxLocals = composerImpl.o();
                t1.g_2.K.getClass();
                t1.l_2 boxFactory = t1.f_2.b;
                u0.c_2 boxContent = androidx.compose.ui.layout.a.i(cellModifier);
                if (!hasValidApplier) {
                    ld.g0_2.r2();
                    throw null;
                }
                composerImpl.W();
                if (composerImpl.O) {
                    composerImpl.n(boxFactory);
                } else {
                    composerImpl.h0();
                }
                mh.a.w2(composerImpl, boxMeasurePolicy, t1.f_2.f);
                mh.a.w2(composerImpl, boxLocals, t1.f_2.e);
                c1_2 boxHashSetter = t1.f_2.i;
                if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), boxHash)) {
                    t.e_2.y(boxHash, composerImpl, boxHash, boxHashSetter);
                }
                boxContent.invoke(new e2_2(composerImpl), composerImpl, zero);
                composerImpl.T(2058660585);
                // Items fill row by row: with 4 columns, row 2 column 1 is item 9.
                int index = row * columns + column;
                // The empty placeholder grid puts AssetPlaceholder in every cell. Otherwise a cell
                // past the end of the list gets no card; with 13 items in 4 columns, the last
                // three cells stay empty.
                if (showPlaceholders && items.isEmpty()) {
                    composerImpl.T(-336100776);
                    AssetComposables.AssetPlaceholder(itemModifier, composerImpl, 0, 0);
                    composerImpl.s(false);
                } else {
                    composerImpl.T(-336100683);
                    if (index < items.size()) {
                        AssetComposables.AssetCard(itemModifier, (Asset) items.get(index),
                                aspectRatio > 1.0F ? Image.Type.Backdrop : Image.Type.Poster, onClick,
                                composerImpl, changed >> 9 & 0x1c00 | 0x40, 0);
                    }
                    composerImpl.s(false);
                }
                t.e_2.C(composerImpl, false, true, false, false);
                composerImpl.T(-1017203616);
                // Gaps go only between cells, so n columns get n - 1 gaps.
                if (column < columns - 1) {
                    float baseSpacing = vk.c_2.a_2;
                    composerImpl.T(1474609137);
                    float gap = ld.g0_2.Q2(composerImpl) ? 12 : 8;
                    composerImpl.s(false);
                    androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.l(modifier, gap), composerImpl);
                }
                composerImpl.s(false);
            }
            t.e_2.C(composerImpl, false, false, true, false);
            composerImpl.s(false);
            // Between rows the spacer uses the 12-or-8 gap; after the last row it uses vk.c_2.d
            // instead.
            if (row < rowCount - 1) {
                composerImpl.T(1508244118);
                float baseSpacing = vk.c_2.a_2;
                composerImpl.T(-788552463);
                float gap = ld.g0_2.Q2(composerImpl) ? 12 : 8;
                composerImpl.s(false);
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.g(modifier,
                        gap)), composerImpl);
                composerImpl.s(false);
            } else {
                composerImpl.T(1508244318);
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.g(modifier,
                        vk.c_2.d)), composerImpl);
                composerImpl.s(false);
            }
        }
        composerImpl.s(false);
        composerImpl.T(35330062);
        // With placeholders on and items present, an extra uc.f_2.h0 element follows the rows.
        if (showPlaceholders && !items.isEmpty()) {
            uc.f_2.h0(androidx.compose.foundation.layout.d_2.f(modifier), 0.0F, null, composerImpl, 6, 6);
        }
        t.e_2.C(composerImpl, false, false, true, false);
        composerImpl.s(false);
        // The restart stores showPlaceholders after bit 4 has been applied, together with the
        // original defaults.
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ItemRowsRestart(parentScrollState, header, showPlaceholders, items, columns, aspectRatio, onClick,
                    loadNextPage, changed, defaults);
        }
    }

}
