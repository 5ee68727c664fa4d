/*
 * Player event that carries a new aspect ratio as a pair.
 */
package app.liveplayer;

public final class AspectRatioChange extends PlayerEvent {
    public final kotlin.Pair ratio;

    public AspectRatioChange(kotlin.Pair ratio) {
        this.ratio = ratio;
    }
}
