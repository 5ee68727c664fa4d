/*
 * Factory contract that builds an f2_2 for a View from style, size, shape, density and zoom
 * values.
 */
package v;

import android.view.View;

public interface g2_2 {
    f2_2 a(View view, boolean defaultStyle, long size, float cornerRadius, float elevation, boolean clipping, o2.b_2 density, float zoom);

    boolean b();
}
