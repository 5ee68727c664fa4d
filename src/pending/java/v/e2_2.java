/*
 * Contract met by b2_2: an offset passed through a transform, a boolean, a y0.m_2, and a
 * suspending block runner.
 */
package v;

import kotlin.coroutines.Continuation;

public interface e2_2 {
    long a(long offset, int source, u2_2 transform);

    boolean b();

    y0.m_2 c();

    Object d(long value, w.l2_2 block, Continuation continuation);
}
