/*
 * Suspends, showing snackbar messages until the flow completes or the calling coroutine is
 * cancelled.
 */
package app.navigation2

internal suspend fun NavigationHelper.collectSnackBarMessages() {
    snackbarManager.messages.collect(SnackBarCollector(this))
}
