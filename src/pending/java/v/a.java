/*
 * Mutable press state: an insertion-ordered map, a nullable b, and c, which starts at d1.c_2.b and
 * receives the pointer area's centre from f0_2.
 */
package v;

import java.util.LinkedHashMap;

public final class a {
    public final LinkedHashMap a = new LinkedHashMap();
    public y.o_2 b;
    public long c = d1.c_2.b;
}
