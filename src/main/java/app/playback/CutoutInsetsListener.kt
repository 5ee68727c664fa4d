/*
 * Keeps the player's back button clear of a display cutout whenever window insets are applied to
 * it. It sets one ConstraintLayout margin to the cutout's safe inset. Sides are tested left, then
 * bottom, then top, and the first whose cutout bounds overlap the button wins.
 */
package app.playback

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.ImageButton
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

// Adds a margin to the back button on the side where it overlaps the display cutout.
class CutoutInsetsListener(
    private val backButton: ImageButton
) : View.OnApplyWindowInsetsListener {

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Cutout data comes from the button's root window insets, not from the insets passed in.
        // Those are returned unchanged.
        val displayCutout = backButton.rootWindowInsets.displayCutout
        val parent = backButton.parent
        // The layout-params cast relies on the ConstraintLayout parent check. Without a cutout,
        // nothing changes.
        if (parent is ConstraintLayout && displayCutout != null) {
            val lp = backButton.layoutParams as ConstraintLayout.LayoutParams
            val leftBoundingBox = displayCutout.boundingRectLeft
            val backBoundBox = Rect()

            backButton.getGlobalVisibleRect(backBoundBox)
            // A side with no cutout has an empty bounding rect, which never intersects. Example: a
            // left cutout with safeInsetLeft 80 px over the button sets leftMargin to 80.
            if (backBoundBox.intersect(leftBoundingBox)) {
                lp.leftMargin = displayCutout.safeInsetLeft
            } else {
                val bottomBoundingBox = displayCutout.boundingRectBottom
                backButton.getGlobalVisibleRect(backBoundBox)
                if (backBoundBox.intersect(bottomBoundingBox)) {
                    lp.bottomMargin = displayCutout.safeInsetBottom
                } else {
                    val topBoundingBox = displayCutout.boundingRectTop
                    backButton.getGlobalVisibleRect(backBoundBox)
                    if (backBoundBox.intersect(topBoundingBox)) {
                        lp.topMargin = displayCutout.safeInsetTop
                    } else {
                        // If no tested side overlaps, the right safe inset is applied. It is zero
                        // when the cutout has no right side.
                        lp.rightMargin = displayCutout.safeInsetRight
                    }
                }
            }
            // Margin changes take effect only after a new layout pass.
            backButton.requestLayout()
        }
        return windowInsets
    }
}
