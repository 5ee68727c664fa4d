/*
 * Singleton g2_2 whose a builds a Magnifier from the view alone and wraps it in h2_2; the other
 * arguments play no part. b returns false.
 */
package v;

import android.view.View;
import android.widget.Magnifier;

public final class i2_2 implements g2_2 {
    public static final i2_2 a = new i2_2();

    @Override
    public final f2_2 a(View view, boolean defaultStyle, long size, float cornerRadius, float elevation, boolean clipping, o2.b_2 density, float zoom) {
        return new h2_2(new Magnifier(view));
    }

    @Override
    public final boolean b() {
        return false;
    }
}
