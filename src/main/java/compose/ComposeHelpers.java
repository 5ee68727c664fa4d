package compose;

/**
 * The live player's container type: where the shared player shows ({@code app.liveplayer.HeroScreen}
 * or {@code app.liveplayer.MiniScreen}). R8 left it under this facade name; it has no members.
 */
public abstract class ComposeHelpers {
}
