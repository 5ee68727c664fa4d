package utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Whether the user is away from a screen: it is finishing, in picture-in-picture or not in the foreground. */
object AwayActionsUtils {
    fun isAway(activity: Activity): Boolean =
        activity.isFinishing || activity.isInPictureInPictureMode ||
            (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false
}
