/*
 * Exposes one shared ShapeSet built from CornerShapes.rounded with sizes 4, 4 and 0, in that
 * order.
 */
package app.theme;

import app.ui.ShapeSet;

public abstract class Spacing {


    public static final ShapeSet spacing;

    static {
        float corner = 4;
        float zero = (float)0;
        spacing = new ShapeSet(shapes.CornerShapes.rounded(corner), shapes.CornerShapes.rounded(corner), shapes.CornerShapes.rounded(zero));
    }
}
