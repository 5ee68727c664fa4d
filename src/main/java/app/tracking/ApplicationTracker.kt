package app.tracking

import android.app.Application
import app.analytics2.Event2
import app.analytics2.Tracker
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * The application tracker started at app start (app.di.MultiLambda 0): each event becomes a
 * Sentry breadcrumb (category "analytics"), so crash reports show what the user did before. It
 * sends only while Sentry is running.
 */
class ApplicationTracker(val application: Application) : Tracker {
    private var started = false

    private var defaultProperties: Map<Any?, Any?> = emptyMap()

    override fun start() {
        started = true
    }

    override fun isEnabled(): Boolean = started && Sentry.isEnabled()

    override fun setDefaultProperties(p0: Map<Any?, Any?>) {
        defaultProperties = p0
    }

    override fun send(p0: Event2) {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = "analytics"
        breadcrumb.message = p0.event.name
        for ((key, value) in defaultProperties + p0.event.properties) {
            if (value != null) breadcrumb.setData(key.toString(), value)
        }
        Sentry.addBreadcrumb(breadcrumb)
    }
}
