@file:JvmName("ResultParts")

package cyneren.ui

/** The value of a boxed kotlin.Result, or null on failure; for the Java callers, which cannot unbox it. */
fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

/** The failure of a boxed kotlin.Result, or null on success. */
fun resultError(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
