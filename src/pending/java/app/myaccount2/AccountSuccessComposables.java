/*
 * Builds one static value when the class initialises, from a fixed integer key,
 * ScreenLambdas.SCREEN_20 and false.
 */
package app.myaccount2;

import app.screens.ScreenLambdas;

public abstract class AccountSuccessComposables {

    public static final u0.c_2 accountSuccessContent;

    static {
        final int key = 27257419;
        accountSuccessContent = new u0.c_2(key, ScreenLambdas.SCREEN_20, false);
    }

}
