/*
 * Holds one shared ComposableLambda built once from a fixed int,
 * ProfileLambdas.PLAY_BUTTON_CONTENT and false.
 */
package app.detail;

import app.ui.profile.ComposableLambda;
import app.ui.profile2.ProfileLambdas;

public abstract class DetailCaptionStyles {

    public static final ComposableLambda captionTextStyle = new ComposableLambda(-1409560470, ProfileLambdas.PLAY_BUTTON_CONTENT, false);

}
