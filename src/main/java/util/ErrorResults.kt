/*
 * Passes a throwable to the mapper's toFailure, returning it as a Result.
 */
package util

import app.common.toFailure
import app.errors.ExceptionMapper

/**
 * T is inferred from the caller's expected Result type.
 */
fun <T> ExceptionMapper.handleError(throwable: Throwable): Result<T> = toFailure(throwable)
