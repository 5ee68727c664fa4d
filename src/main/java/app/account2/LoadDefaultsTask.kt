/*
 * Delegates to repository.loadDefaults, which switches to the I/O dispatcher.
 */
package app.account2

suspend fun loadDefaultsTask(repository: AccedoRepository) =
        repository.loadDefaults()
