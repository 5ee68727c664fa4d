/*
 * Outline factory that returns an e1.e0_2 rectangle for a size. The extent for kinds 0 and 1 is
 * k0_2.a_2 converted by density.z, and toString names only kind 2.
 */
package v;

/** Outline selected by a_2: 0 and 1 extend the bounds vertically or horizontally, anything else is a plain rectangle. */
public final class j0_2 implements e1.o0_2 {
    public final int a_2;

    public j0_2(int kind) {
        a_2 = kind;
    }

    @Override
    public final e1.g0_2 a(long size, o2.l_2 direction, o2.b_2 density) {
        switch (a_2) {
            case 0:
                {
                    float extent = density.z(k0_2.a_2);
                    // For a 100 by 40 size and an extent of 8, this gives the rectangle from (0,
                    // -8) to (100, 48).
                    return new e1.e0_2(new d1.d_2(0.0F, -extent, d1.f_2.e(size), d1.f_2.c(size) + extent));
                }
            case 1:
                {
                    float extent = density.z(k0_2.a_2);
                    // The same extent is added to the left and the right, so with 8 a 100 by 40
                    // size gives (-8, 0) to (108, 40).
                    return new e1.e0_2(new d1.d_2(-extent, 0.0F, d1.f_2.e(size) + extent, d1.f_2.c(size)));
                }
            default:
                return new e1.e0_2(mh.a.I2(size));
        }
    }

    @Override
    public final String toString() {
        switch (a_2) {
            case 2:
                return "RectangleShape";
            default:
                // Kinds 0 and 1, and any kind other than 2, print the default Object form.
                return super.toString();
        }
    }
}
