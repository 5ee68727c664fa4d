/*
 * Holds one shared ComposableLambda built once from a fixed int,
 * ProfileLambdas.ICON_CONTENT_TWENTY_ONE and false.
 */
package app.detail;

import app.ui.profile.ComposableLambda;
import app.ui.profile2.ProfileLambdas;

public abstract class DetailSubtitleStyles {

    public static final ComposableLambda subtitleTextStyle = new ComposableLambda(-1295406196, ProfileLambdas.ICON_CONTENT_TWENTY_ONE, false);

}
