package app.contentblocked

/**
 * Why playback is blocked: a guest on a rating that needs login, or a rating above the active
 * profile's maximum.
 */
enum class ContentBlockType {
    LoginRequired,
    ContentRestricted,
}
