package app.ui.details;

/**
 * An action of a detail page (play, trailer, My List, share, login, content-blocked dialog...);
 * each action is a subclass of its own.
 */
public abstract class DetailsAction {
}
