package app.callback

/** A click action of the player controls (CustomMediaController's replay / next / cast / fullscreen). */
fun interface ActionCallback {
    fun invoke()
}
