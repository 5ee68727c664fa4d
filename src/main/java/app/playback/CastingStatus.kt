package app.playback

/** Cast connection state, mapped from the Cast framework's CastState by CastSessionListener. */
enum class CastingStatus {
    UNKNOWN,
    NO_DEVICE_AVAILABLE,
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
}
