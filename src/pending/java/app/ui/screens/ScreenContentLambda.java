package app.ui.screens;

import ed.n_2;

import ld.g0_2;

import qc.y_2;

/**
 * Composable lambda that renders one of several screen parts taking a text
 * and a callback, chosen by {@code switchIndex}.
 */
public final class ScreenContentLambda implements n_2 {

    // For mapping lambda variations
    public final int switchIndex;

    // Local references, conserved per variation
    public final String label;
    public final ed.a callback;

    // Bits needed for invalidation (Compose internal flag)
    public final int changedBits;

    // Constructor to initialize per lambda invocation type
    public ScreenContentLambda(String label, ed.a callback, int changedBits, int switchIndex) {
        this.switchIndex = switchIndex;
        this.label = label;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changedFlag) {
        // The changedFlag argument is only cast to Integer, so a non-Integer throws
        // ClassCastException.
        m0.k_2 c = (m0.k_2) composer;
        ((Integer) changedFlag).intValue();
        // Sets the lowest bit on top of the caller's bits, for example changedBits 6 gives 7.
        int compositeFlag = changedBits | 1;

        switch (switchIndex) {
            // Every case passes the same label and callback fields, checked under a different
            // name, and returns y_2.a.
            case 0: {
                uc.f_2.a1(label, "$topBarTitle");
                uc.f_2.a1(callback, "$onNavUp");
                qc.c_2.w(label, callback, c, fa.c_2.p1(compositeFlag));
                return y_2.a;
            }
            case 1: {
                uc.f_2.a1(label, "$filterTitle");
                uc.f_2.a1(callback, "$onOpenSeasonSelectionDialog");
                qc.c_2.E(label, callback, c, fa.c_2.p1(compositeFlag));
                return y_2.a;
            }
            case 2: {
                uc.f_2.a1(label, "$selectorTitle");
                uc.f_2.a1(callback, "$onOpenSeasonSelectionDialog");
                qc.c_2.Y(label, callback, c, fa.c_2.p1(compositeFlag));
                return y_2.a;
            }
            case 3: {
                uc.f_2.a1(label, "$title");
                uc.f_2.a1(callback, "$onNavUp");
                g0_2.U(label, callback, c, fa.c_2.p1(compositeFlag));
                return y_2.a;
            }
            // Any switchIndex other than 0 to 3, including negative values, renders this part.
            default: {
                uc.f_2.a1(label, "$errorText");
                uc.f_2.a1(callback, "$onDismiss");
                uc.f_2.l0(label, callback, c, fa.c_2.p1(compositeFlag));
                return y_2.a;
            }
        }
    }
}
