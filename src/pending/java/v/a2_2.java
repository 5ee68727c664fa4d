/*
 * Singleton m1_2 whose a ignores the source and returns q5.m_2.U, wrapped in the composer calls
 * T(285654452) and s(false).
 */
package v;

public final class a2_2 implements m1_2 {
    public static final a2_2 a = new a2_2();

    @Override
    public final n1_2 a(y.l_2 source, m0.k_2 composer) {
        m0.o_2 composerImpl = (m0.o_2) composer;
        composerImpl.T(285654452);
        q5.m_2 instance = q5.m_2.U;
        composerImpl.s(false);
        return instance;
    }
}
