package configmodel

/** The primary config of a [app.config.ConfigPair]; its holders call no member of it. */
interface PrimaryConfig
