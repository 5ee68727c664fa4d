package tv.accedo.vdk.chromecast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/** Full-screen Cast controller opened from the notification and the mini controller. */
class ExpandedControlsActivity : ExpandedControllerActivity()
