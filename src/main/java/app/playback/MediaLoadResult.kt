package app.playback

/** Outcome of CastDelegate.loadMedia. */
enum class MediaLoadResult {
    LOADED,
    NOT_LOADED,
}
