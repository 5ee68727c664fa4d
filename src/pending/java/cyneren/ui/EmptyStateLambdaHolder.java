/*
 * Holds one u0.c_2, built once at class load from gk.c_2.S.
 */
package cyneren.ui;

public abstract class EmptyStateLambdaHolder {
    public static final u0.c_2 lambda = new u0.c_2(-109259150, gk.c_2.S, false);
}
