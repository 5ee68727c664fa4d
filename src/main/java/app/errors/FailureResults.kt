/*
 * Turns a throwable into a Result<T> through the exception mapper's toFailure.
 */
package app.errors

import app.common.toFailure

fun <T> toFailureResult(exceptionMapper: ExceptionMapper, throwable: Throwable): Result<T> =
    exceptionMapper.toFailure(throwable)
