package app.common

import app.errors.ExceptionMapper

/** A failed Result holding the throwable as ExceptionMapper maps it. */
fun <T> ExceptionMapper.toFailure(throwable: Throwable): Result<T> =
    Result.failure(ExceptionMapper.mapThrowable(throwable))
