package tv.accedo.elevate.feature.player.brightcove

import app.playback.PRCountdownTimer
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import br.com.sbt.mais.R
import app.di.MultiLambda

@SuppressLint("ViewConstructor")
class PRController(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField val descriptionView: View

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns the root, so descriptionView is this controller,
        // not the inflated child.
        descriptionView = layoutInflater.inflate(R.layout.pr_description_view, this, true)
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * Zero means no time remains, so scheduleHide does nothing.
     */
    @JvmField var remainingTime: Long = DEFAULT_VALUE.toLong()
    var isPlaying = false
    var isDragging = false
    var isPinned = true
    var controllersVisibilityEventListener: (Any?) -> Any? =
        MultiLambda(this,7)

    // The countdown only runs while none of the flags is set; otherwise the description is hidden at once.
    fun scheduleHide() {
        // Zero or negative time leaves both the timer and the visibility unchanged.
        if (remainingTime <= 0) {
            return
        }
        if (!isPlaying && !isPinned && !isDragging) {
            countDownTimer?.cancel()
            countDownTimer = PRCountdownTimer(this, remainingTime).start()
        } else {
            countDownTimer?.cancel()
            descriptionView.visibility = View.GONE
        }
    }

    /** How long the description shows (ms): the countdown starts from it when it is shown. */
    var timeout: Long
        get() = remainingTime
        set(value) { remainingTime = value }

    /** The description container (rating icon, divider, title). */
    val view: View get() = descriptionView

    /** Shows the description for [timeout] ms, or hides it while the controls or an ad show. */
    fun show() {
        descriptionView.visibility = View.VISIBLE
        scheduleHide()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
