/*
 * Holds nine u0.c_2 constants, created once at class initialization, each from a fixed integer, an
 * object taken from q6.b_2, hk.b_2 or gk.c_2, and false.
 */
package cyneren.ui;

public abstract class CyneRenLambdas {
    /**
     * Only lambda0 draws on q6.b_2 and only lambda2 on gk.c_2; the rest use hk.b_2.
     */
    public static final u0.c_2 lambda0 = new u0.c_2(-1988652146, q6.b_2.d, false);
    public static final u0.c_2 lambda1 = new u0.c_2(1656015686, hk.b_2.g, false);
    public static final u0.c_2 lambda2 = new u0.c_2(1024434762, gk.c_2.U, false);
    public static final u0.c_2 lambda3 = new u0.c_2(-1397448247, hk.b_2.i, false);
    public static final u0.c_2 lambda4 = new u0.c_2(-1442373284, hk.b_2.j, false);
    public static final u0.c_2 lambda5 = new u0.c_2(-103609861, hk.b_2.o, false);
    public static final u0.c_2 lambda6 = new u0.c_2(1235153562, hk.b_2.p, false);
    public static final u0.c_2 lambda7 = new u0.c_2(-1721050311, hk.b_2.P, false);
    public static final u0.c_2 lambda8 = new u0.c_2(-382286888, hk.b_2.Q, false);
}
