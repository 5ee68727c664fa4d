package app.model

/** Where an episode row takes its picture from, in fallback order: the episode's, the show's, then its title. */
enum class EpisodeImageSource { EPISODE, SHOW, TITLE }
