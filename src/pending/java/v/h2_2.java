/*
 * Wraps android.widget.Magnifier: a shows it at the x and y unpacked from position, b dismisses
 * it, c packs its width and height into one long, and d updates it.
 */
package v;

import android.widget.Magnifier;

public class h2_2 implements f2_2 {
    public final Magnifier a;

    public h2_2(Magnifier magnifier) {
        this.a = magnifier;
    }

    @Override
    public void a(long position, long center, float zoom) {
        float sourceX = d1.c_2.c(position);
        float sourceY = d1.c_2.d(position);
        a.show(sourceX, sourceY);
    }

    public final void b() {
        a.dismiss();
    }

    public final long c() {
        Magnifier magnifier = this.a;
        return ld.g0_2.F(magnifier.getWidth(), magnifier.getHeight());
    }

    public final void d() {
        a.update();
    }
}
