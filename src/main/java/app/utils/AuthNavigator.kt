package app.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tv.accedo.elevate.app.ElevateActivity

/**
 * Opens the sign-in portal (login or sign-up) in the browser for [ElevateActivity]. When the user
 * comes back to the app from the browser (the activity stops and starts again), [onReturn] runs once.
 * With no browser, the activity-not-found dialog is shown.
 */
object AuthNavigator {
    @JvmStatic
    fun open(activity: ElevateActivity, url: String, action: String, onReturn: () -> Any?) {
        val observer = object : DefaultLifecycleObserver {
            private var stopped = false
            override fun onStop(owner: LifecycleOwner) { stopped = true }
            override fun onStart(owner: LifecycleOwner) {
                if (!stopped) return
                owner.lifecycle.removeObserver(this)
                onReturn()
            }
        }
        activity.lifecycle.addObserver(observer)
        Helpers.openWebSignInTab(activity, url, action) {
            activity.lifecycle.removeObserver(observer)
            activity.mainViewModel.showActivityNotFoundDialog()
        }
    }
}
