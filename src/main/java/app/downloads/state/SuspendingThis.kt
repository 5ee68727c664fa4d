package app.downloads.state

/** Runs a decompiled one-argument suspend lambda (value, continuation) from Kotlin code. */
@Suppress("UNCHECKED_CAST")
internal suspend fun Function2<Any?, Any?, Any?>.suspendingThis(value: Any?): Any? = (this as suspend (Any?) -> Any?)(value)
