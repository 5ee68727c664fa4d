/*
 * Holds one shared ComposableLambda built once from a fixed int,
 * ProfileLambdas.EMPTY_CONTENT_TWENTY and false.
 */
package app.detail;

import app.ui.profile.ComposableLambda;
import app.ui.profile2.ProfileLambdas;

public abstract class DetailTextStyles {
    public static final ComposableLambda defaultTextStyle = new ComposableLambda(-488796878, ProfileLambdas.EMPTY_CONTENT_TWENTY, false);
}
