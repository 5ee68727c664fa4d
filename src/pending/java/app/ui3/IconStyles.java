/*
 * Builds two u0.c_2 values, Small and Large, once when the class is initialized. Each is made from
 * a distinct int constant, a PreviewComposables singleton and false.
 */
package app.ui3;

/**
 * 아이콘 스타일
 */
public abstract class IconStyles {
    /**
     * 작은 아이콘
     */
    public static final u0.c_2 Small;

    /**
     * 큰 아이콘
     */
    public static final u0.c_2 Large;

    static {
        PreviewComposables composableSingletonB = PreviewComposables.closeIconButton;
        Small = new u0.c_2(1410663352, composableSingletonB, false);
        PreviewComposables composableSingletonC = PreviewComposables.closeIconButtonAlt;
        Large = new u0.c_2(720192725, composableSingletonC, false);
    }
}
