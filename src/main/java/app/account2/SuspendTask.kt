/*
 * Runs accountRepositoryWork on the repository's I/O dispatcher and returns its result.
 */
package app.account2

import kotlinx.coroutines.withContext

suspend fun suspendTask(repository: AccedoRepository) =
        withContext(repository.ioDispatcher) {
            val result = accountRepositoryWork(repository)
            result
        }
