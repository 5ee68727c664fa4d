package app.events

import android.content.Context
import app.analytics2.Event2
import app.analytics2.Tracker
import timber.log.Timber

/**
 * The in-app event tracker started at app start (app.di.MultiLambda 0). Its analytics back end
 * is not rebuilt: each event, with the default properties under its own, is written to the log.
 */
class EventTracker(val context: Context) : Tracker {
    private var started = false

    private var defaultProperties: Map<Any?, Any?> = emptyMap()

    override fun start() {
        started = true
    }

    override fun isEnabled(): Boolean = started

    override fun setDefaultProperties(p0: Map<Any?, Any?>) {
        defaultProperties = p0
    }

    override fun send(p0: Event2) {
        Timber.tag("EventTracker").i("%s %s", p0.event.name, defaultProperties + p0.event.properties)
    }
}
