package app.liveplayer;

/**
 * Player event for a ratio. AutoPlayLambda builds it from width and height as strings.
 */
public final class AspectRatioChange extends PlayerEvent {
    public final qc.j_2 ratio;

    public AspectRatioChange(qc.j_2 ratio) {
        this.ratio = ratio;
    }
}
