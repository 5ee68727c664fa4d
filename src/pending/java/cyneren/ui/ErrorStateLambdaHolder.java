/*
 * Holds one u0.c_2, built once at class load from gk.c_2.T.
 */
package cyneren.ui;

public abstract class ErrorStateLambdaHolder {
    public static final u0.c_2 lambda = new u0.c_2(262037923, gk.c_2.T, false);
}
