/*
 * Creates two shared static values when the class loads, one from ProfileComposables.searchIcon
 * and one from ProfileComposables.clearIcon.
 */
package search;

import app.profile.dialogs.ProfileComposables;

public abstract class SearchLambdaSet {
    public static final u0.c_2 firstLambda = new u0.c_2(1721362689, ProfileComposables.searchIcon, false);
    public static final u0.c_2 secondLambda = new u0.c_2(554863222, ProfileComposables.clearIcon, false);
}
