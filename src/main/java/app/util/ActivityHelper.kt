package app.util

import android.app.Activity

/** Activity helpers of ContextAction's third case. */
object ActivityHelper {
    /** Ends the activity's task: it and every activity below it that belongs to the app. */
    @JvmStatic
    fun clearTask(activity: Activity) {
        activity.finishAffinity()
    }
}
