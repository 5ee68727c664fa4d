package app.flow

import app.account.AnonymousAccountRepository

/**
 * Use cases over the catalogue repository; kind tells the use case apart (the view-model
 * factories build 0, 3, 6 and 7), the repository is shared.
 */
class ActionHandler(@JvmField val repository: AnonymousAccountRepository, @JvmField val kind: Int)
