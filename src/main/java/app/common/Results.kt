@file:JvmName("Results")

package app.common

/**
 * kotlin.Result around [value] (a plain value, or a failure made by ResultKt.createFailure), boxed
 * as Result.box-impl does, for Java code that hands a Result back through Object.
 */
fun boxResult(value: Any?): Any = Result.success(value)
