/*
 * Builds two u0.c_2 constants once at class load, each from a fixed integer key, a ProfileLambdas
 * constant and false.
 */
package app.ui.details;

import app.ui.profile2.ProfileLambdas;

public abstract class DetailsLabelStyles {
    public static final u0.c_2 titleStyle;
    public static final u0.c_2 subtitleStyle;

    static {
        ProfileLambdas profileLambdas7 = ProfileLambdas.EMPTY_CONTENT_EIGHTEEN;
        titleStyle = new u0.c_2(-22827769, profileLambdas7, false);
        ProfileLambdas profileLambdas8 = ProfileLambdas.EMPTY_CONTENT_NINETEEN;
        subtitleStyle = new u0.c_2(177400520, profileLambdas8, false);
    }
}
