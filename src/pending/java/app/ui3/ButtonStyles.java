/*
 * Builds four u0.c_2 values once, when the class is initialized. Each is made from a distinct int
 * constant, a shared singleton taken from ProfileComposables or ComposeSlotLambda, and false.
 */
package app.ui3;

import app.home.ComposeSlotLambda;

import app.profile.dialogs.ProfileComposables;

/**
 * 버튼 스타일
 */
public abstract class ButtonStyles {
    /**
     * 주 버튼
     */
    public static final u0.c_2 Primary;

    /**
     * 보조 버튼
     */
    public static final u0.c_2 Secondary;

    /**
     * 삼차 버튼
     */
    public static final u0.c_2 Tertiary;

    /**
     * 테두리 버튼
     */
    public static final u0.c_2 Outlined;

    static {
        ProfileComposables composableSingletonD1 = ProfileComposables.emptyPlaceholderSeven;
        Primary = new u0.c_2(1015405377, composableSingletonD1, false);
        ProfileComposables composableSingletonE1 = ProfileComposables.emptyPlaceholderEight;
        Secondary = new u0.c_2(1670251569, composableSingletonE1, false);
        // Tertiary is the only one of the four whose singleton comes from ComposeSlotLambda rather
        // than ProfileComposables.
        ComposeSlotLambda composableSingletonF1 = ComposeSlotLambda.tabItemLambda;
        Tertiary = new u0.c_2(-543251964, composableSingletonF1, false);
        ProfileComposables composableSingletonG1 = ProfileComposables.emptyPlaceholderNine;
        Outlined = new u0.c_2(-813069743, composableSingletonG1, false);
    }
}
