package app.usecase

/**
 * A use-case carrier over one or two repositories (user profiles, preferences, session, products,
 * content); the DI graph builds one per use, the callers read the repositories they expect.
 */
class ChannelTheme @JvmOverloads constructor(@JvmField val repository: Any?, @JvmField val secondRepository: Any? = null)
