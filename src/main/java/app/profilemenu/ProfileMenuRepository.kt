package app.profilemenu

import app.account.LocalDataSourceHolder
import app.repository.LocaleStore
import domain.SearchUseCases
import repository.AccountRepository

/**
 * What signing out from the profile menu clears: the local asset store, the recent searches, the
 * stored profile choice and, last, the session.
 */
class ProfileMenuRepository(
    @JvmField val accountRepository: AccountRepository,
    @JvmField val localDataSourceHolder: LocalDataSourceHolder,
    @JvmField val searchUseCases: SearchUseCases,
    @JvmField val localeStore: LocaleStore,
)
