/*
 * Revokes the current session through the owner's userProfileService and wraps the outcome:
 * success with Unit, or whatever the owner's exceptionMapper builds from the caught throwable.
 */
package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Revokes the current session and reports the outcome as a Result.
 */

internal class ResetDataAction(
    private val owner: AccountRepository
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        val exceptionMapper = owner.exceptionMapper
        return try {
            owner.userProfileService.revokeSession()
            Result.success(Unit)
        } catch (e: Throwable) {
            // Only non-cancellation errors are logged; a CancellationException still goes to
            // toFailure like any other throwable.
            if (e !is CancellationException) {
                Timber.e(e)
            }
            exceptionMapper.toFailure(e)
        }
    }

}
