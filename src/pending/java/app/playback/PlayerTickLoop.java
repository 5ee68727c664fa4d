package app.playback;

public final class PlayerTickLoop extends wc.h_2 implements ed.n_2 {
    public final PipController owner;

    public PlayerTickLoop(PipController owner, uc.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final uc.d_2 create(Object value, uc.d_2 continuation) {
        return new PlayerTickLoop(owner, continuation);
    }

    /**
     * The Long value is only re-boxed for create and never otherwise read. Each call runs a fresh
     * copy that sends one Tick to owner.eventCallback and returns Unit.
     */
    @Override
    public final Object invoke(Object value, Object arg) {
        long longValue = ((Number) value).longValue();
        uc.d_2 continuation = (uc.d_2) arg;
        PlayerTickLoop loop = (PlayerTickLoop) create(Long.valueOf(longValue), continuation);
        qc.y_2 unit = qc.y_2.a;
        loop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.a coroutineSuspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        owner.eventCallback.invoke(PlayerUiState2.Tick);
        return qc.y_2.a;
    }
}
