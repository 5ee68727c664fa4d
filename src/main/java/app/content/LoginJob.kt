/*
 * Logs a user in with the given credentials through the user profile service and maps the reply to
 * a user, returning a failure result on any throwable instead of throwing.
 */
package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.account.User

/**
 * Logs in user with username and password credentials.
 *
 */
class LoginJob(
    private val repository: AccountRepository,
    private val username: String,
    private val password: String
) {

    /**
     * @return Suspended login job result.
     */
    suspend operator fun invoke(): Result<User> {
        return try {
            val loginResponse = repository.userProfileService.login(username, password)
            Result.success(repository.itemMapper.mapUser(loginResponse))
        } catch (e: Throwable) {
            // A cancellation only skips logging and is still returned as a failure.
            if (e !is CancellationException) {
                Timber.e(e)
            }
            repository.exceptionMapper.toFailure(e)
        }
    }
}
