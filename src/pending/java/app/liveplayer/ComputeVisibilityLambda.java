package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import visibility.ComposeState;

/**
 * Coroutine body that computes visibility from three states and writes it into result.
 */
public final class ComputeVisibilityLambda extends wc.h_2 implements ed.n_2 {
    public final m0.g3_2 primaryFlow;
    public final m0.g3_2 secondaryFlow;
    public final m0.g3_2 tertiaryFlow;
    public final m0.c1_2 result;

    public ComputeVisibilityLambda(m0.g3_2 primaryFlow, m0.g3_2 secondaryFlow, m0.g3_2 tertiaryFlow, m0.c1_2 result, uc.d_2 completion) {
        super(2, completion);
        this.primaryFlow = primaryFlow;
        this.secondaryFlow = secondaryFlow;
        this.tertiaryFlow = tertiaryFlow;
        this.result = result;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new ComputeVisibilityLambda(this.primaryFlow, this.secondaryFlow, this.tertiaryFlow, this.result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ComputeVisibilityLambda lambda = (ComputeVisibilityLambda) create((CoroutineScope) obj, (uc.d_2) completion);
        qc.y_2 unit = qc.y_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        // The three states are read once per run. A later change in them updates result only on
        // another run.
        Boolean visible = ComposeState.computeVisibility(this.primaryFlow, this.secondaryFlow, this.tertiaryFlow);
        // result is written on every run, even when the value is unchanged.
        this.result.setValue(visible);
        return qc.y_2.a;
    }
}
