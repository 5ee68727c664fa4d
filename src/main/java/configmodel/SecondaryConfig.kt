package configmodel

/** The secondary config of a [app.config.ConfigPair]; its holders call no member of it. */
interface SecondaryConfig
