/*
 * Holds one static u0.c_2, built at class load around ComposeSlotLambda.pinScreenTitle with false.
 */
package app.home;

public abstract class TermsLambdas {
    public static final u0.c_2 termsLambda;

    static {
        ComposeSlotLambda pinScreenTitle = ComposeSlotLambda.pinScreenTitle;
        termsLambda = new u0.c_2(-1473083899, pinScreenTitle, false);
    }
}
