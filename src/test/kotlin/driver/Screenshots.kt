package driver

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Screenshots under Robolectric's native graphics. Compose's captureToImage() times out under
 * Robolectric (it waits in real time for a frame on the paused main looper), so PixelCopy is called
 * here and the main looper idled to deliver its result.
 */
object Screenshots {
    fun window(window: Window): Bitmap {
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var result = Int.MIN_VALUE
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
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
