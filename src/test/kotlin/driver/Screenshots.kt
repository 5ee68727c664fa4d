package driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.PixelCopy
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Screenshots under Robolectric's native graphics. Compose's captureToImage() times out under
 * Robolectric (it waits in real time for a frame on the paused main looper), so PixelCopy is called
 * here and the main looper idled to deliver its result.
 */
object Screenshots {
    /** The window, with [over] (root Views of its dialog and popup windows, in their order) drawn over it where they stand. */
    fun window(window: Window, over: List<View> = emptyList()): Bitmap {
        val bitmap = copy(window.decorView) { b, done -> PixelCopy.request(window, b, done, Handler(Looper.getMainLooper())) }
        val canvas = Canvas(bitmap)
        for (root in over.filter { it.width > 0 && it.height > 0 }) {
            val params = root.layoutParams as WindowManager.LayoutParams
            if ((params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f))
            val surface = ReflectionHelpers.getField<Surface>(root.parent, "mSurface")   // the window's ViewRootImpl
            val frame = Rect()   // where the window manager places it (Robolectric leaves every window at 0,0)
            Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, frame)
            canvas.drawBitmap(copy(root) { b, done -> PixelCopy.request(surface, b, done, Handler(Looper.getMainLooper())) }, frame.left.toFloat(), frame.top.toFloat(), null)
        }
        return bitmap
    }

    private fun copy(view: View, request: (Bitmap, PixelCopy.OnPixelCopyFinishedListener) -> Unit): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var result = Int.MIN_VALUE
        request(bitmap) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
        return bitmap
    }

    fun savePng(bitmap: Bitmap, file: File): File {
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "PNG encoding failed" } }
        return file
    }
}
