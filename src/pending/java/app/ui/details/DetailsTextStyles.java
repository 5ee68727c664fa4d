/*
 * Builds four public final u0.c_2 constants once in a static initializer at class load; each pairs
 * a fixed integer key with a shared lambda constant and false, so every reader gets the same
 * object.
 */
package app.ui.details;

import app.screens.ScreenLambdas;
import app.ui.profile2.ProfileLambdas;

/**
 * Composable lambdas used by the details screen.
 */
public abstract class DetailsTextStyles {
    public static final u0.c_2 primaryTextStyle;
    public static final u0.c_2 secondaryTextStyle;
    public static final u0.c_2 tertiaryTextStyle;
    public static final u0.c_2 captionTextStyle;

    static {
        ProfileLambdas jSymbolEmptyContentFifteen = ProfileLambdas.EMPTY_CONTENT_FIFTEEN;
        primaryTextStyle = new u0.c_2(634590416, jSymbolEmptyContentFifteen, false);

        ProfileLambdas jSymbolEmptyContentSixteen = ProfileLambdas.EMPTY_CONTENT_SIXTEEN;
        secondaryTextStyle = new u0.c_2(787179266, jSymbolEmptyContentSixteen, false);

        ProfileLambdas jSymbolEmptyContentSeventeen = ProfileLambdas.EMPTY_CONTENT_SEVENTEEN;
        tertiaryTextStyle = new u0.c_2(642251823, jSymbolEmptyContentSeventeen, false);

        // The caption entry is the only one that takes its lambda from ScreenLambdas instead of
        // ProfileLambdas.
        ScreenLambdas jScreenLambda9 = ScreenLambdas.SCREEN_9;
        captionTextStyle = new u0.c_2(-1026453499, jScreenLambda9, false);
    }
}
