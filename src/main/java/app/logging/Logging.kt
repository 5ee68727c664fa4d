package app.logging

import android.util.Log

/** Logs an error line under [tag]. */
fun logError(tag: String, message: String) {
    Log.e(tag, message)
}
