package app.liveplayer

/** Orientation of the hero live player: upright readings give PORTRAIT, sideways LANDSCAPE. */
enum class Orientation { PORTRAIT, LANDSCAPE }
