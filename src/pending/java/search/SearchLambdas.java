/*
 * Creates three shared static values at class load, from ProfileComposables.defaultIcon and from
 * two ComposeSlotLambda lambdas.
 */
package search;

import app.profile.dialogs.ProfileComposables;
import app.home.ComposeSlotLambda;

public abstract class SearchLambdas {
    public static final u0.c_2 firstLambda = new u0.c_2(1412226032, ProfileComposables.defaultIcon, false);
    /**
     * LazyGridContent uses this as its footer content.
     */
    public static final u0.c_2 secondLambda = new u0.c_2(-1188594776, ComposeSlotLambda.dividerItemLambda, false);
    public static final u0.c_2 thirdLambda = new u0.c_2(-26079761, ComposeSlotLambda.spacerItemLambda, false);
}
