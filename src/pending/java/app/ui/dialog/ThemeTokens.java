/*
 * Three c_2 instances built once at class load, each from an int key, a lambda object and false;
 * AppIdField uses TertiaryTokens.
 */
package app.ui.dialog;

import app.screens.ScreenLambdas;

import app.ui.profile2.ProfileLambdas;

import app.ui.profile.c_2;

public abstract class ThemeTokens {
    public static final c_2 PrimaryTokens = new c_2(-207251836, ScreenLambdas.SCREEN_17,  false);
    public static final c_2 SecondaryTokens = new c_2(773702978, ScreenLambdas.SCREEN_18, false);
    public static final c_2 TertiaryTokens = new c_2(-725157707, ProfileLambdas.SETTINGS_DIALOG_CONTENT, false );
}
