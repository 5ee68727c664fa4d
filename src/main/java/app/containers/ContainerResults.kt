@file:JvmName("ContainerResults")

package app.containers

// Java's view of a collected kotlin.Result (its accessors have no Java names).
fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

fun resultException(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
