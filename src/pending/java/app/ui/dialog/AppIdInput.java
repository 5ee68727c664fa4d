/*
 * Compose function for a dialog that edits a control app id and an optional second app id. It
 * remembers two field states seeded from the arguments and one state derived from the control
 * field, and passes them to lambdas that f_2.f receives along with onDismiss and TertiaryTokens.
 * Afterwards it stores its arguments so that it can be run again.
 */
package app.ui.dialog;

import app.moviedetail.NavScreenLambda;

import app.liveplayer2.StateToggleAction;

import app.ui.input.AppIdFieldsLambda;

import app.ui.profile.ProfileContentLambda;

import app.ui.screens.BetaOnboardingLambda;

import ed.n_2;

import h2.y_2;

import j0.h_2;

import ld.g0_2;

import m0.c1_2;
import m0.g3_2;
import m0.k_2;
import m0.o_2;
import m0.p1_2;

import tf.i_2;

import uc.f_2;

public abstract class AppIdInput {
    /**
     * The pattern accepts only lowercase ASCII letters and digits, including the empty string:
     * "app42" matches, while "App42" and "app-42" do not.
     */
    public static final i_2 ALPHANUMERIC_REGEX = new i_2("^[a-z0-9]*$");

    public static final void AppIdField(String controlAppId, String appId, ed.a onDismiss, n_2 onChanged, k_2 composer, int changed) {
        f_2.a1(controlAppId, "controlAppId");
        f_2.a1(onDismiss, "onDismiss");
        f_2.a1(onChanged, "onChanged");
        o_2 composerImpl = (o_2) composer;
        composerImpl.U(-1842999840);
        int dirty;
        // Each parameter owns three bits of changed (14, 112, 896, 7168). When those bits are 0,
        // the composer compares the value, which gives 4 for changed or 2 for same, shifted left
        // three bits per slot.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.g(controlAppId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.g(appId) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 256 : 128;
        }
        int intValue2 = (changed & 7168) == 0 ? dirty | (composerImpl.i(onChanged) ? 2048 : 1024) : dirty;
        // 1170 is 2 + 16 + 128 + 1024, meaning all four parameters are unchanged; if
        // composerImpl.A() is also true, the dialog branch is skipped.
        if ((intValue2 & 5851) == 1170 && composerImpl.A()) {
            composerImpl.O();
        } else {
            composerImpl.T(-492369756);
            Object empty = composerImpl.J();
            h_2 composer2 = j9.c_2.o;
            // The state is created only while the slot holds the j9.c_2.o sentinel, so later
            // controlAppId values do not reset the typed text.
            if (empty == composer2) {
                empty = g0_2.e3(new y_2(controlAppId, 0L, 6));
                composerImpl.e0(empty);
            }
            composerImpl.s(false);
            c1_2 controlAppIdState = (c1_2) empty;
            y_2 textFieldValue = (y_2) controlAppIdState.getValue();
            composerImpl.T(1157296644);
            boolean g = composerImpl.g(textFieldValue);
            Object empty2 = composerImpl.J();
            // Rebuilt when the control field's value differs from the remembered key, so the
            // derived state follows edits.
            if (g || empty2 == composer2) {
                empty2 = g0_2.v1(new StateToggleAction(controlAppIdState, 2));
                composerImpl.e0(empty2);
            }
            composerImpl.s(false);
            g3_2 derivedState = (g3_2) empty2;
            composerImpl.T(-492369756);
            Object empty3 = composerImpl.J();
            if (empty3 == composer2) {
                String str2 = "";
                // A null appId starts the second field empty.
                if (appId != null) {
                    str2 = appId;
                }
                empty3 = g0_2.e3(new y_2(str2, 0L, 6));
                composerImpl.e0(empty3);
            }
            composerImpl.s(false);
            c1_2 appIdState = (c1_2) empty3;
            // The second-to-last flag moves onDismiss's bits 7 to 9 into bits 1 to 3: a changed
            // onDismiss gives 256 >> 6 = 4.
            f_2.f(onDismiss, qc.c_2.I0(composerImpl, -49106280, new ProfileContentLambda(onChanged, controlAppIdState, appIdState, intValue2, derivedState)), null,
                    qc.c_2.I0(composerImpl, 931848534, new BetaOnboardingLambda(onDismiss, intValue2, 1)), ThemeTokens.TertiaryTokens,
                    qc.c_2.I0(composerImpl, 1912803348, new AppIdFieldsLambda(controlAppIdState, 6, appIdState, derivedState)), null, 0L, 0L, null, composerImpl,
                    (intValue2 >> 6 & 14) | 0x36c30, 964);
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // The lambda keeps the original changed value and all four arguments, so a re-run
            // receives the same inputs.
            scope.d = new NavScreenLambda(changed, 4, controlAppId, appId, onDismiss, onChanged);
        }
    }
}
