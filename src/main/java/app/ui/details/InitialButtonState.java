package app.ui.details;

/** The My List button state before any change. */
public final class InitialButtonState extends common.ContentSource {
    public static final InitialButtonState INSTANCE = new InitialButtonState();
}
