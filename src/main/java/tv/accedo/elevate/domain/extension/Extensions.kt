/*
 * Display and coroutine helpers for duration text, combining flows, a floored modulo, image
 * selection and concurrent mapping. Every image selector ends in the type lookup, whose fallbacks
 * always return some Image.
 */
package tv.accedo.elevate.domain.extension

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.cms.Container

/**
 * Seconds show only under a minute. Under an hour, leftover seconds round the minutes up, e.g.
 * 90,000 ms gives "02 min". From an hour on, seconds are dropped, e.g. 5,430,000 ms gives "1 h 30
 * min".
 */
@SuppressLint("DefaultLocale")
fun Long.durationInMillsToFormattedString(): String {
    val hours = this / (1000 * 60 * 60)
    val minutes = (this % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = (this % (1000 * 60)) / (1000)
    return if (hours >= 1) {
        if (minutes == 0L) String.format("%d h", hours)
        else String.format("%d h %02d min", hours, minutes)
    } else if (minutes >= 1) {
        String.format("%02d min", if (seconds > 0) minutes + 1 else minutes)
    } else {
        String.format("%02d sec", seconds)
    }
}

inline fun<reified T> Collection<Flow<T>>.flattenFlow(): Flow<Collection<T>> =
    combine(*toTypedArray()) {
        it.toList()
    }

/**
 * The result takes the divisor's sign. For -7 floorMod 3, q is -2 and -6 differs from -7, so r
 * becomes 2. A zero divisor returns the value unchanged.
 */
fun Int.floorMod(other: Int): Int {
    var r = this
    if (other != 0) {
        val q = r / other
        // if the signs are different and modulo not zero, round down
        if (r xor other < 0 && q * other != r) {
            r -= (q - 1) * other
        } else {
            r -= q * other
        }
    }
    return r
}

fun List<Image>.getImage(itemType: Container.ItemType): Image {
    return getImage(
        when (itemType) {
            Container.ItemType.Category,
            Container.ItemType.Portrait -> Image.Type.Poster
            Container.ItemType.ContinueWatching,
            Container.ItemType.Wide,
            Container.ItemType.Top10,
            Container.ItemType.MyList -> Image.Type.Backdrop
        }
    )
}

/**
 * An aspect ratio of 1.78 picks Backdrop and 0.67 picks Poster.
 */
fun List<Image>.getImage(aspectRatio: Float): Image {
    return getImage(
        when {
            aspectRatio >= 1f -> Image.Type.Backdrop
            else -> Image.Type.Poster
        }
    )
}

/**
 * Tries the exact type, then its paired type, then the first image, then an empty Image.
 */
fun List<Image>.getImage(type: Image.Type): Image {
    val alternative = when (type) {
        Image.Type.Backdrop -> Image.Type.HeroBackdrop
        Image.Type.HeroBackdrop -> Image.Type.Backdrop
        Image.Type.Poster -> Image.Type.Hero
        else -> null
    }
    return firstOrNull { it.type == type } ?: alternative?.let { alt -> firstOrNull { it.type == alt } }
    ?: firstImageOrEmpty()
}

private fun List<Image>.firstImageOrEmpty(): Image = firstOrNull() ?: Image()

// Fork-join runs processes you must wait for
suspend fun<T, R> Iterable<T>.processInParallel(dispatcher: CoroutineDispatcher = Dispatchers.IO, processBlock: suspend (T) -> R): List<R> = coroutineScope {
    // Starts every block before awaiting any, so results keep input order. Through coroutineScope,
    // one failure cancels the rest.
    map { async(dispatcher) { processBlock(it) } }.awaitAll()
}
