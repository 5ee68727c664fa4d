/*
 * Builds one static value when the class initialises, from a fixed integer key,
 * ScreenLambdas.SCREEN_19 and false.
 */
package app.myaccount2;

import app.screens.ScreenLambdas;

public abstract class AccountIconComposables {

    public static final u0.c_2 deleteAccountIcon;

    static {
        final int key = 724696123;
        deleteAccountIcon = new u0.c_2(key, ScreenLambdas.SCREEN_19, false);
    }

}
