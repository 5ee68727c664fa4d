/*
 * Lays out an asset container as a header above a fixed-height grid, and picks a tile composable
 * for each asset. ContainerGrid resolves its defaulted arguments, wraps the items in a content
 * lambda and hands everything to ContainerBox. It then passes the grid state, the buffer and a
 * remembered ActionInvoker around loadNextPage to qc.c_2.O. ItemByType chooses among four tile
 * functions by item type. Each function packs every parameter into a 3-bit slot of its changed
 * mask and repacks those slots when calling another composable. At the end it stores a lambda that
 * calls it again with the values it used and the original masks.
 */
package app.asset;

import java.util.List;

import app.theme.AppDimens;

import app.ui.c1_2;

import m0.e2_2;
import m0.j1_2;
import m0.p1_2;

import app.player.callbacks.b1_2;

import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Image;
import tv.accedo.elevate.domain.model.cms.Container;

import w.w0_2;

import z.r0_2;
import z.s0_2;

public abstract class ContainerComposables {
    /**
     * Slot layout in changed: bit 0 stands alone, then contentPadding 0xe, gridHeight 0x70,
     * spacing 0x380, gridState 0x1c00, flingBehavior 0xe000, header 0x70000 and content 0x380000.
     * In defaults, bits 1 through 0x40 mark, in the same parameter order, the arguments the caller
     * left out.
     */
    public static final void ContainerBox(r0_2 contentPadding, float gridHeight, float spacing, a0.h0_2 gridState,
            w0_2 flingBehavior, ed.n_2 header, ed.k_2 content, m0.k_2 composer, int changed, int defaults) {
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.U(2002208343);
        // Compose $changed / $default bookkeeping for each parameter
        int paddingDefault = defaults & 1;
        r0_2 paddingValues;
        int dirty;
        // A defaulted padding gets the slot value 6 at once; the zero padding itself is only built
        // further down, where the defaults are applied.
        if (paddingDefault != 0) {
            dirty = changed | 6;
            paddingValues = contentPadding;
        } else if ((changed & 0xe) == 0) {
            paddingValues = contentPadding;
            dirty = (composerImpl.g(contentPadding) ? 4 : 2) | changed;
        } else {
            paddingValues = contentPadding;
            dirty = changed;
        }
        int heightDefault = defaults & 2;
        if (heightDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.d(gridHeight) ? 32 : 16;
        }
        int spacingDefault = defaults & 4;
        if (spacingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.d(spacing) ? 256 : 128;
        }
        a0.h0_2 state;
        // gridState and flingBehavior are filled only when the caller left their slot at 0. A
        // defaulted one always gets the lower value (1024 or 8192), and its slot is cleared again
        // once the default is resolved below.
        if ((changed & 0x1c00) == 0) {
            int stateFlag;
            if ((defaults & 8) == 0) {
                state = gridState;
                if (composerImpl.g(gridState)) {
                    stateFlag = 2048;
                } else {
                    stateFlag = 1024;
                }
            } else {
                state = gridState;
                stateFlag = 1024;
            }
            dirty |= stateFlag;
        } else {
            state = gridState;
        }
        w0_2 fling;
        if ((0xe000 & changed) == 0) {
            int flingFlag;
            if ((defaults & 0x10) == 0) {
                fling = flingBehavior;
                if (composerImpl.g(flingBehavior)) {
                    flingFlag = 16384;
                } else {
                    flingFlag = 8192;
                }
            } else {
                fling = flingBehavior;
                flingFlag = 8192;
            }
            dirty |= flingFlag;
        } else {
            fling = flingBehavior;
        }
        int headerFlag;
        // Worked example: the header slot is bits 16-18, so 65536 is 1 << 16, 131072 is 2 << 16
        // and the defaulted 196608 is 3 << 16.
        if ((defaults & 0x20) != 0) {
            headerFlag = 196608;
            dirty |= headerFlag;
        } else if ((0x70000 & changed) == 0) {
            headerFlag = composerImpl.i(header) ? 131072 : 65536;
            dirty |= headerFlag;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.i(content) ? 1048576 : 524288;
        }
        // When the masked bits match this fixed pattern and composerImpl.A() returns true, nothing
        // is laid out and only O() runs; the restart lambda at the end is still stored.
        if ((0x2db6db & dirty) == 599186 && composerImpl.A()) {
            composerImpl.O();
        } else {
            composerImpl.Q();
            // With bit 0 of changed set and composerImpl.z() false, default values are not
            // rebuilt; only the state and fling slots of defaulted arguments are cleared.
            // Otherwise each defaulted argument gets its value here: zero padding, height 190,
            // spacing 0, a state from a0.k0_2.a and a remembered fling behavior.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                if (paddingDefault != 0) {
                    float zero = 0;
                    paddingValues = new s0_2(zero, zero, zero, zero);
                }
                if (heightDefault != 0) {
                    gridHeight = 190;
                }
                if (spacingDefault != 0) {
                    spacing = 0;
                }
                if ((defaults & 8) != 0) {
                    state = a0.k0_2.a(composerImpl);
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    // Default fling behavior, remembered per decay animation
                    composerImpl.T(1107739818);
                    u.y_2 decay = b1_2.a(composerImpl);
                    composerImpl.T(1157296644);
                    boolean decayChanged = composerImpl.g(decay);
                    Object rememberedValue = composerImpl.J();
                    // The fling behavior is rebuilt only when the decay value differs, per
                    // composerImpl.g, or when the stored value equals j9.c_2.o; otherwise the
                    // stored w.t_2 is reused.
                    if (decayChanged || rememberedValue == j9.c_2.o) {
                        rememberedValue = new w.t_2(decay);
                        composerImpl.e0(rememberedValue);
                    }
                    composerImpl.s(false);
                    fling = (w.t_2) rememberedValue;
                    composerImpl.s(false);
                    dirty &= ~0xe000;
                }
            }
            composerImpl.t();
            composerImpl.T(-483455358);
            y0.j_2 modifier = y0.j_2.b;
            r1.h0_2 measurePolicy = z.v_2.a(z.l_2.c, w7.e_2.T, composerImpl);
            composerImpl.T(-1323940314);
            int keyHash = composerImpl.P;
            j1_2 localMap = composerImpl.o();
            t1.g_2.K.getClass();
            t1.l_2 nodeConstructor = t1.f_2.b;
            u0.c_2 materialized = androidx.compose.ui.layout.a.i(modifier);
            // If composerImpl.a_2 is not an m0.d_2, ld.g0_2.r2() is called and throw null then
            // raises NullPointerException, so no node is emitted.
            if (!(composerImpl.a_2 instanceof m0.d_2)) {
                ld.g0_2.r2();
                throw null;
            }
            composerImpl.W();
            // composerImpl.O selects between creating a node with nodeConstructor and calling
            // h0(); the same flag also forces keyHash to be written below.
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor);
            } else {
                composerImpl.h0();
            }
            mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
            mh.a.w2(composerImpl, localMap, t1.f_2.e);
            c1_2 setKeyHash = t1.f_2.i;
            if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), keyHash)) {
                t.e_2.y(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ee.f_2.w(0, materialized, new e2_2(composerImpl), composerImpl, 2058660585);
            // The header's slot moves from bits 16-18 down to bits 1-3: 0x70000 >> 15 is 0xe.
            header.invoke(composerImpl, dirty >> 15 & 0xe);
            y0.m_2 gridModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.g(modifier, gridHeight));
            z.h_2 arrangement = z.l_2.g(spacing);
            int shifted = dirty << 6;
            // Slots are repacked for ea.a.p. State moves from 0x1c00 to 0x70 via >> 6. Via << 6,
            // padding moves from 0xe to 0x380, fling from 0xe000 to 0x380000 and content from
            // 0x380000 to 0xe000000. 168 is passed as its defaults mask.
            ea.a.p(gridModifier, state, paddingValues, false, arrangement, null, fling, false, content, composerImpl,
                    dirty >> 6 & 0x70 | shifted & 0x380 | 0x380000 & shifted | shifted & 0xe000000, 168);
            t.e_2.C(composerImpl, false, true, false, false);
        }
        p1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            // Stores the values actually used, resolved defaults included, with the original
            // changed and defaults masks, so HeaderContentLambda can call ContainerBox again.
            endRestartGroup.d = new HeaderContentLambda(paddingValues, gridHeight, spacing, state, fling, header,
                    content, changed, defaults);
        }
    }

    /**
     * Slot layout in changed: header 0xe, items 0x70, isLoading 0x380, isCompact 0x1c00,
     * aspectRatio 0xe000, gridState 0x70000, contentPadding 0x380000, gridHeight 0x1c00000,
     * spacing 0xe000000 and buffer 0x70000000. The later parameters live in changed1, where
     * onClick is 0xe, loadNextPage 0x70 and type 0x380.
     */
    public static final void ContainerGrid(ed.n_2 header, List items, boolean isLoading, boolean isCompact,
            float aspectRatio, a0.h0_2 gridState, r0_2 contentPadding, float gridHeight, float spacing, int buffer,
            ed.k_2 onClick, ed.a loadNextPage, Container.ItemType type, m0.k_2 composer, int changed, int changed1,
            int defaults) {
        uc.f_2.a1(items, "items");
        uc.f_2.a1(onClick, "onClick");
        uc.f_2.a1(loadNextPage, "loadNextPage");
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.U(1456933919);
        // Default bits follow the parameter order: 4 is isLoading, 8 isCompact, 0x20 gridState,
        // 0x40 contentPadding, 0x80 gridHeight, 0x100 spacing, 0x200 buffer and 0x1000 type.
        // Several defaults also clear that parameter's slot in dirty or dirty1.
        if ((defaults & 4) != 0) {
            isLoading = false;
        }
        if ((defaults & 8) != 0) {
            isCompact = false;
        }
        a0.h0_2 state;
        int dirty;
        if ((defaults & 0x20) != 0) {
            state = a0.k0_2.a(composerImpl);
            dirty = changed & ~0x70000;
        } else {
            state = gridState;
            dirty = changed;
        }
        r0_2 paddingValues;
        if ((defaults & 0x40) != 0) {
            s0_2 horizontalPadding = androidx.compose.foundation.layout.a.b(
                    AppDimens.getIconSizeOverride(composerImpl), 0.0F, 2);
            dirty &= ~0x380000;
            paddingValues = horizontalPadding;
        } else {
            paddingValues = contentPadding;
        }
        if ((defaults & 0x80) != 0) {
            gridHeight = 190;
        }
        if ((defaults & 0x100) != 0) {
            spacing = AppDimens.itemSpacing;
            // 0xf1ffffff clears bits 25-27, which form the spacing slot 0xe000000.
            dirty &= 0xf1ffffff;
        }
        if ((defaults & 0x200) != 0) {
            buffer = 1;
        }
        Container.ItemType itemType;
        int dirty1;
        if ((defaults & 0x1000) != 0) {
            itemType = Container.ItemType.Wide.INSTANCE;
            dirty1 = changed1 & ~0x380;
        } else {
            itemType = type;
            dirty1 = changed1;
        }
        // The content lambda gets the resolved isLoading, isCompact and itemType plus the dirty1
        // mask, so the defaults chosen above reach each grid item.
        ContainerGridContentLambda content = new ContainerGridContentLambda(isLoading, items, aspectRatio, isCompact,
                itemType, onClick, dirty1);
        int shifted = dirty >> 18;
        // Worked repacking: contentPadding 0x380000 >> 18 lands in ContainerBox's 0xe slot,
        // gridHeight 0x1c00000 >> 18 in 0x70 and spacing in 0x380. gridState 0x70000 >> 6 lands in
        // 0x1c00 and header 0xe << 15 in 0x70000. flingBehavior is passed as null with defaults
        // 16, so ContainerBox builds its own.
        ContainerBox(paddingValues, gridHeight, spacing, state, null, header, content, composerImpl,
                shifted & 0x380 | (shifted & 0xe | shifted & 0x70) | dirty >> 6 & 0x1c00 | dirty << 15 & 0x70000, 16);
        composerImpl.T(1157296644);
        boolean callbackChanged = composerImpl.g(loadNextPage);
        Object rememberedValue = composerImpl.J();
        // The ActionInvoker is recreated only when loadNextPage differs, per composerImpl.g, or
        // when the stored value equals j9.c_2.o; otherwise the same wrapper is reused.
        if (callbackChanged || rememberedValue == j9.c_2.o) {
            rememberedValue = new ActionInvoker(loadNextPage);
            composerImpl.e0(rememberedValue);
        }
        composerImpl.s(false);
        // gridState's slot 0x70000 >> 15 becomes 0xe and buffer's 0x70000000 >> 24 becomes 0x70
        // for qc.c_2.O.
        qc.c_2.O(state, buffer, (ed.a) rememberedValue, composerImpl, dirty >> 15 & 0xe | dirty >> 24 & 0x70, 0);
        p1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            // The original changed, changed1 and defaults masks are passed, so defaulted
            // parameters are resolved again each time this lambda runs.
            endRestartGroup.d = new PagedHeaderLambda(header, items, isLoading, isCompact, aspectRatio, state,
                    paddingValues, gridHeight, spacing, buffer, onClick, loadNextPage, itemType, changed, changed1,
                    defaults);
        }
    }

    /**
     * Slots in changed: modifier 0xe, asset 0x70, imageType 0x380, itemType 0x1c00, index 0xe000
     * and onClick 0x70000; defaults bit 0x10 marks index.
     */
    public static final void ItemByType(y0.m_2 modifier, Asset asset, Image.Type imageType,
            Container.ItemType itemType, int index, ed.k_2 onClick, m0.k_2 composer, int changed, int defaults) {
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.U(766535413);
        if ((defaults & 0x10) != 0) {
            index = 0;
        }
        // MyList uses AssetTile, ContinueWatching uses AssetThumbnail, Top10 uses RankedAssetCard
        // with the index, and any other type uses AssetCard. Each branch sits in its own group
        // with a distinct key.
        if (itemType instanceof Container.ItemType.MyList) {
            composerImpl.T(669100950);
            // The asset slot is always passed as 0x40, and onClick's slot moves from 0x70000 to
            // 0x1c00 via >> 6; only the Top10 call also keeps the index slot 0xe000.
            AssetTileBox.AssetTile(modifier, asset, imageType, onClick, composerImpl,
                    changed & 0xe | 0x40 | changed & 0x380 | changed >> 6 & 0x1c00, 0);
            composerImpl.s(false);
        } else if (itemType instanceof Container.ItemType.ContinueWatching) {
            composerImpl.T(669101196);
            AssetTileBox.AssetThumbnail(modifier, asset, imageType, onClick, composerImpl,
                    changed & 0xe | 0x40 | changed & 0x380 | changed >> 6 & 0x1c00, 0);
            composerImpl.s(false);
        } else if (itemType instanceof Container.ItemType.Top10) {
            composerImpl.T(669101441);
            AssetTileBox.RankedAssetCard(index,
                    changed & 0xe | 0x40 | changed & 0x380 | changed >> 6 & 0x1c00 | 0xe000 & changed, 0,
                    composerImpl, modifier, onClick, asset, imageType);
            composerImpl.s(false);
        } else {
            composerImpl.T(669101690);
            AssetTileBox.AssetCard(modifier, asset, imageType, onClick, composerImpl,
                    changed & 0xe | 0x40 | changed & 0x380 | changed >> 6 & 0x1c00, 0);
            composerImpl.s(false);
        }
        p1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ItemLambda(modifier, asset, imageType, itemType, index, onClick, changed,
                    defaults);
        }
    }
}
