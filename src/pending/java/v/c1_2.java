/*
 * EdgeEffect that clears field b to 0 before each pull, absorb and release, then runs the platform
 * behavior. a_2 is fixed at construction from mh.a.L(context).a.
 */
package v;

import android.content.Context;
import android.widget.EdgeEffect;

public final class c1_2 extends EdgeEffect {
    public float b;
    public final float a_2;

    public c1_2(Context context) {
        super(context);
        // Multiplying by 1 leaves the value as read.
        a_2 = mh.a.L(context).a * 1;
    }

    @Override
    public final void onAbsorb(int velocity) {
        b = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        b = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        b = 0.0F;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        b = 0.0F;
        super.onPull(deltaDistance);
    }
}
