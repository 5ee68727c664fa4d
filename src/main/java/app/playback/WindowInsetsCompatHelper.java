/*
 * Static pass-throughs, one line each, to platform APIs: WindowInsets.Builder setters, a
 * MediaSession constructor, CoordinatorLayout attribute saving and View.setTransitionVisibility.
 * The class has no state, and each method forwards its arguments unchanged. Callers should note
 * that setTransitionVisibility takes the visibility before the view.
 */
package app.playback;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.sbt.mais.R;

public abstract class WindowInsetsCompatHelper {
    //WindowInsets.Builder#setSystemWindowInsets
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setSystemWindowInsets(stableInsets);
    }

    public static MediaSession createMediaSession(Context context, String tag) {
        // The third constructor argument is the optional session-info Bundle, passed as null.
        return new MediaSession(context, tag, null);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets gestureInsets) {
        builder.setMandatorySystemGestureInsets(gestureInsets);
    }

    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray typedArray) {
        // Uses the app's coordinatorLayoutStyle attribute as the default style attribute and 0 as
        // the default style resource.
        layout.saveAttributeDataForStyleable(context, attrs, set, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * The parameter order is the reverse of the call, so the visibility comes first here.
     */
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
