/*
 * Builds four static u0.c_2 values at class load, each with its own integer constant and false.
 * One wraps ComposeSlotLambda.selectionToolbarTitle and three wrap the lock, add and edit icon
 * entries of ProfileLambdas.
 */
package app.home;

import app.ui.profile2.ProfileLambdas;

public abstract class MySpaceLambdas {
    public static final u0.c_2 mySpaceLambdaA;
    public static final u0.c_2 mySpaceLambdaB;
    public static final u0.c_2 mySpaceLambdaC;
    public static final u0.c_2 mySpaceLambdaD;

    static {
        ComposeSlotLambda selectionToolbarTitle = ComposeSlotLambda.selectionToolbarTitle;
        mySpaceLambdaA = new u0.c_2(1511201235, selectionToolbarTitle, false);
        // ProfileLambdas here resolves to the imported app.ui.profile2 class, not the same-named
        // class in this package.
        ProfileLambdas lockIconContent = ProfileLambdas.LOCK_ICON_CONTENT;
        mySpaceLambdaB = new u0.c_2(-788125634, lockIconContent, false);
        ProfileLambdas addIconContent = ProfileLambdas.ADD_ICON_CONTENT;
        mySpaceLambdaC = new u0.c_2(-1251066136, addIconContent, false);
        ProfileLambdas editIconContent = ProfileLambdas.EDIT_ICON_CONTENT;
        mySpaceLambdaD = new u0.c_2(1836091108, editIconContent, false);
    }
}
