/*
 * Creates four u0.c_2 values once, when the class is initialized. Each pairs a distinct int
 * constant with a shared ProfileComposables singleton and false.
 */
package app.ui3;

import app.profile.dialogs.ProfileComposables;

/**
 * 칩 스타일
 */
public abstract class ChipStyles {
    /**
     * 기본 칩
     */
    public static final u0.c_2 Default;

    /**
     * 포커스 상태
     */
    public static final u0.c_2 Focused;

    /**
     * 눌림 상태
     */
    public static final u0.c_2 Pressed;

    /**
     * 비활성 상태
     */
    public static final u0.c_2 Disabled;

    static {
        // Each static final field is assigned exactly once, in declaration order, right after the
        // ProfileComposables member it wraps is read.
        ProfileComposables composableSingletonD1 = ProfileComposables.closeButtonWithBox;
        Default = new u0.c_2(800030409, composableSingletonD1, false);
        ProfileComposables composableSingletonE1 = ProfileComposables.closeIconButton;
        Focused = new u0.c_2(2104725569, composableSingletonE1, false);
        ProfileComposables composableSingletonF1 = ProfileComposables.closeDialogIcon;
        Pressed = new u0.c_2(983863364, composableSingletonF1, false);
        ProfileComposables composableSingletonG1 = ProfileComposables.betaLabel;
        Disabled = new u0.c_2(-486282051, composableSingletonG1, false);
    }
}
