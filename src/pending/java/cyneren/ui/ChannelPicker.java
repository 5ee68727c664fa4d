/*
 * Two functions, each taking a composer plus changed and defaults bit fields. channelList derives
 * a column count from the configuration's screenWidthDp and a horizontal padding. It then passes a
 * b0.a built from that count, spacing values and a ck.m_2 holding the channels and onItemClick to
 * ea.a.q. channelPickerDialog lays out a column holding an element given a cached dismiss action,
 * plus a channelList whose item callback is a cached object built from onChannelSelected and
 * onDismiss. Each function ends by storing a new object built from its own arguments on the object
 * returned by u(), when that is non-null.
 */
package cyneren.ui;

import android.content.res.Configuration;

import java.util.List;

import app.ui.c1_2;

import m0.e2_2;
import m0.j1_2;
import m0.p1_2;

import u1.x0_2;

public abstract class ChannelPicker {
    public static final void channelList(y0.m_2 modifier, List channels, int i, ed.k_2 onItemClick, m0.k_2 composer, int changed, int defaults) {
        uc.f_2.a1(channels, "channels");
        uc.f_2.a1(onItemClick, "onItemClick");
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.U(983342862);
        // When bit 1 of defaults is set, the modifier argument is ignored and y0.j_2.b is used
        // instead.
        y0.m_2 modifier2 = (defaults & 1) != 0 ? y0.j_2.b : modifier;
        float size = vk.c_2.a_2;
        composerImpl.T(1657080336);
        Configuration configuration = (Configuration) composerImpl.l(x0_2.a_2);
        // Tracing the test below: 599 gives 3, 600 and 904 give 5, 905 gives 7, and a negative
        // width takes the outer branch, where 600 > width holds, giving 7.
        int screenWidthDp = configuration.screenWidthDp;
        // 3 columns below 600dp, 5 columns below 905dp, 7 columns otherwise
        int columns = (screenWidthDp < 0 || screenWidthDp >= 600) ? (600 > screenWidthDp || screenWidthDp >= 905) ? 7 : 5 : 3;
        composerImpl.s(false);
        b0.a gridCells = new b0.a(columns);
        z.d_2 arrangement = z.l_2.a;
        z.h_2 horizontalArrangement = z.l_2.g(vk.c_2.e(composerImpl));
        z.h_2 verticalArrangement = z.l_2.g(vk.c_2.e(composerImpl));
        composerImpl.T(-451944485);
        composerImpl.T(-1858596553);
        boolean largeScreen = ld.g0_2.Q2(composerImpl);
        composerImpl.s(false);
        // The padding is 56 when Q2 returns true; otherwise it is 40 or 16, depending on b7.d_2.w.
        float horizontalPadding = largeScreen ? 56 : b7.d_2.w(composerImpl, -1858596513, composerImpl, false) ? 40 : 16;
        composerImpl.s(false);
        // changed << 3 & 0x70 moves bits 1 to 3 of changed up to bits 4 to 6 before passing it on.
        ea.a.q(gridCells, modifier2, null, androidx.compose.foundation.layout.a.b(horizontalPadding, 0.0F, 2), false, verticalArrangement, horizontalArrangement, null, false, new ck.m_2(i, changed, 1, channels, onItemClick), composerImpl, changed << 3 & 0x70, 404);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new zh.i_2(modifier2, channels, i, onItemClick, changed, defaults);
        }
    }

    public static final void channelPickerDialog(y0.m_2 modifier, int i, List channels, ed.a onDismiss, ed.k_2 onChannelSelected, m0.k_2 composer, int changed, int defaults) {
        uc.f_2.a1(channels, "channels");
        uc.f_2.a1(onDismiss, "onDismiss");
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.U(1237464976);
        y0.j_2 companion = y0.j_2.b;
        y0.m_2 modifier2 = (defaults & 1) != 0 ? companion : modifier;
        // Keeps bits 1 to 3 of changed (mask 0xe).
        int modifierChanged = changed & 0xe;
        composerImpl.T(-483455358);
        r1.h0_2 measurePolicy = z.v_2.a(z.l_2.c, w7.e_2.T, composerImpl);
        composerImpl.T(-1323940314);
        int compositeKeyHash = composerImpl.P;
        j1_2 localMap = composerImpl.o();
        t1.g_2.K.getClass();
        t1.l_2 nodeFactory = t1.f_2.b;
        u0.c_2 content = androidx.compose.ui.layout.a.i(modifier2);
        // The shifts move those bits to positions 13 to 15, which never overlap 0x1c00, so
        // columnChanged is always 6.
        int columnChanged = (modifierChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        // If a_2 is not an m0.d_2, r2 is called, and throw null raises a NullPointerException
        // should r2 return.
        if (!(composerImpl.a_2 instanceof m0.d_2)) {
            ld.g0_2.r2();
            throw null;
        }
        composerImpl.W();
        if (composerImpl.O) {
            composerImpl.n(nodeFactory);
        } else {
            composerImpl.h0();
        }
        mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
        mh.a.w2(composerImpl, localMap, t1.f_2.e);
        c1_2 setCompositeKeyHash = t1.f_2.i;
        if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), compositeKeyHash)) {
            t.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        // With columnChanged fixed at 6, columnChanged >> 3 & 0x70 evaluates to 0.
        ee.f_2.w(columnChanged >> 3 & 0x70, content, new e2_2(composerImpl), composerImpl, 2058660585);
        z.x_2 columnScope = z.x_2.a;
        y0.m_2 alignedModifier = columnScope.a(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.n(companion)), 30), w7.e_2.V);
        composerImpl.T(1157296644);
        // The stored dismiss action is reused unless g reports onDismiss changed or J returns
        // j9.c_2.o; in either case a new gk.r_2 is built and stored with e0.
        boolean dismissChanged = composerImpl.g(onDismiss);
        Object dismissAction = composerImpl.J();
        j0.h_2 empty = j9.c_2.o;
        if (dismissChanged || dismissAction == empty) {
            dismissAction = new gk.r_2(onDismiss, 1);
            composerImpl.e0(dismissAction);
        }
        composerImpl.s(false);
        uc.f_2.s(alignedModifier, (ed.a) dismissAction, composerImpl, 0, 0);
        y0.m_2 listModifier = x7.b_2.n(columnScope, androidx.compose.foundation.layout.d_2.c);
        composerImpl.T(511388516);
        // Uses | rather than || so that g runs for both callbacks on every call.
        boolean callbacksChanged = composerImpl.g(onChannelSelected) | composerImpl.g(onDismiss);
        Object selectAction = composerImpl.J();
        if (callbacksChanged || selectAction == empty) {
            selectAction = new o6.q_2(15, onChannelSelected, onDismiss);
            composerImpl.e0(selectAction);
        }
        composerImpl.s(false);
        int shiftedChanged = changed << 3;
        // 64 | (changed << 3 & 896) moves bits 4 to 6 of changed into bits 7 to 9 and sets bit 6.
        // For example, changed 0x10 gives 0x80 | 0x40 = 0xC0.
        channelList(listModifier, channels, i, (ed.k_2) selectAction, composerImpl, 64 | (shiftedChanged & 896), 0);
        composerImpl.s(false);
        composerImpl.s(true);
        composerImpl.s(false);
        composerImpl.s(false);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new cj.d_2(modifier2, i, channels, onDismiss, onChannelSelected, changed, defaults, 3);
        }
    }
}
