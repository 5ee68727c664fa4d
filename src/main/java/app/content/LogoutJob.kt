package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Log out user from the application.
 *
 */
class LogoutJob(
    private val repository: AccountRepository
) {

    /**
     * @return Suspended result of the log out operation.
     */
    suspend operator fun invoke(): Result<Unit> {
        return try {
            // The success result carries no data. Any thrown error becomes a failure, and only
            // errors other than cancellation are logged.
            repository.userProfileService.logout()
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Timber.e(e)
            }
            repository.exceptionMapper.toFailure(e)
        }
    }
}
