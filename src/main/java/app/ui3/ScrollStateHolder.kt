/*
 * Holds how much of a bar is hidden and the last scroll offset as Compose state, with a map saver
 * that restores both through the constructor.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver

class ScrollStateHolder(val height: Int, initialOffset: Int, initialValue: Float) {

    /**
     * Clamped to 0..height, also when restored by Saver.
     */
    val value: MutableState<Float> = mutableStateOf(initialValue.coerceIn(0f, height.toFloat()))
    val offset: MutableState<Int> = mutableStateOf(if (initialOffset < 0) 0 else initialOffset)

    companion object {
        // The keys must match between save and restore; a missing key makes the cast fail.
        val Saver = mapSaver(
            save = {
                mapOf(
                    "height" to it.height,
                    "ScrollValue" to it.value.value,
                    "ScrollOffset" to it.offset.value
                )
            },
            restore = {
                ScrollStateHolder(
                    it["height"] as Int,
                    it["ScrollOffset"] as Int,
                    it["ScrollValue"] as Float
                )
            }
        )
    }

}
