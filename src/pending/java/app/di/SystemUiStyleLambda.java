/*
 * Captures a SystemUiController, two long values and two int flags at construction, and on each
 * invoke passes them with the incoming composer to ComposeState.applySystemUi.
 */
package app.di;

import com.google.accompanist.systemuicontroller.SystemUiController;

import app.ui.ComposeState;

public final class SystemUiStyleLambda implements ed.n_2 {
    public final SystemUiController systemUiController;
    public final long secondaryColor;
    public final long primaryColor;
    public final int iconFlags;
    public final int flagsValue;

    public SystemUiStyleLambda(SystemUiController systemUiController, long primary,
                               long secondary, int flagsValue, int iconFlags) {
        this.systemUiController = systemUiController;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
        this.flagsValue = flagsValue;
        this.iconFlags = iconFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SystemUiController controller = this.systemUiController;
        long primary = this.primaryColor;
        long secondary = this.secondaryColor;
        int iconStyle = this.iconFlags;
        m0.k_2 composer0 = (m0.k_2) composer;
        ((Integer) changed).intValue();
        ComposeState.applySystemUi(
                controller,
                primary,
                secondary,
                composer0,
                fa.c_2.p1(this.flagsValue | 1),
                iconStyle
        );
        return qc.y_2.a;
    }
}
