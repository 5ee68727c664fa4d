/*
 * Shared constant lists of rotation angles in degrees, split into an upright group (0, 180) and a
 * sideways group (90, 270).
 */
package app.cast2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OrientationAngles {
    public static final List<Integer> uprightAngles = CollectionsKt.listOf(new Integer[]{0, 180});
    public static final List<Integer> sidewaysAngles = CollectionsKt.listOf(new Integer[]{90, 270});
}
