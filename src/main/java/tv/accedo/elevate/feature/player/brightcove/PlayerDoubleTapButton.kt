/*
 * Image button that feeds its touch events to a gesture detector whose double-tap listener
 * receives this button, exposing optional single-tap and double-tap callbacks.
 */
package tv.accedo.elevate.feature.player.brightcove

import app.playback.PlayerDoubleTapListener
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton


class PlayerDoubleTapButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {

    private val gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    var onDoubleTap: (() -> Unit)? = null
    var onSingleTap: (() -> Unit)? = null

    init {
        gestureDetector.setOnDoubleTapListener(PlayerDoubleTapListener(this))
    }

    /**
     * Every event, including each down and move, reaches the detector before the base class
     * handles it; a null event skips the detector.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e?.let {
            gestureDetector.onTouchEvent(it)
        }
        performClick()
        return super.onTouchEvent(e)
    }

    /**
     * Overridden with unchanged behaviour; onTouchEvent calls it for each event it receives.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

}
