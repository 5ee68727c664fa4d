package app.flow

import app.account.AnonymousAccountRepository

/**
 * Use cases over the catalogue repository with a second use-case carrier (an ActionHandler or
 * ListRepository); kind tells the use case apart (0 detail page, 1 player).
 */
class ChannelRepository(
    @JvmField val contentRepository: AnonymousAccountRepository,
    @JvmField val handler: Any?,
    @JvmField val kind: Int,
)
