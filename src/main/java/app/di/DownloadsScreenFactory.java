package app.di;

/**
 * An activity-level factory that needs no dependencies (activity bindings 0, 1 and 6).
 */
public final class DownloadsScreenFactory {
}
