package app.profile

import app.usecase.ChannelTheme
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

/**
 * The signed-in user loaded once from the profile service and mirrored locally, then as the local
 * mirror holds it after each profile created, edited or deleted; paired with the user's default
 * profile. A failed load, or a user not (or no longer) stored, comes as a failure.
 */
@OptIn(ExperimentalCoroutinesApi::class)
val AccountHolder.accountFlow: Flow<Result<Pair<User, Profile?>>>
    get() = userLoadFlow(this).flatMapLatest { loaded ->
        (profileRepository as ChannelTheme).observeUser(loaded.userId).map { user ->
            runCatching { checkNotNull(user) { "no stored user" }.let { it to it.profiles.firstOrNull { p -> p.id == it.defaultProfileId } } }
        }
    }
