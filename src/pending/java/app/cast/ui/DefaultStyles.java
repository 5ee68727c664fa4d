package app.cast.ui;

import app.liveplayer.DefaultFactoryLambda;

import m0.j3_2;
import m0.l0_2;

public abstract class DefaultStyles {
    public static final l0_2 DefaultStyle;

    static {
        // Built once at class load from policy j3_2.a and factory variant 3.
        DefaultFactoryLambda defaultFactory = new DefaultFactoryLambda(3);
        j3_2 policy = j3_2.a;
        DefaultStyle = new l0_2(policy, defaultFactory);
    }
}
