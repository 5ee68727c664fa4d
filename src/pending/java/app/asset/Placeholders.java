/*
 * Holds one shared grid item content wrapping PreviewItemContent.INSTANCE, used as the loading
 * placeholder.
 */
package app.asset;

import app.ui3.PreviewItemContent;

public abstract class Placeholders {
    public static final u0.c_2 placeholder = new u0.c_2(1217242981, PreviewItemContent.INSTANCE, false);
}
