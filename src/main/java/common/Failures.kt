/*
 * Turns a throwable into a Result<T> through the mapper's toFailure.
 */
package common

import app.common.toFailure
import app.errors.ExceptionMapper

fun <T> ExceptionMapper.asFailure(throwable: Throwable): Result<T> = toFailure(throwable)
