package services

import app.analytics2.Analytics

/** The app's analytics, built once at start (app.di.StartupTask resolves Analytics.DEFAULT). */
object DetailsAction {
    @JvmStatic
    fun analytics(): Analytics = checkNotNull(Analytics.DEFAULT.instance) { "analytics are not started" }
}
