/*
 * Schedule time helpers: they pick the current program from a list by epoch milliseconds and
 * convert between epoch milliseconds and local clock times. Current time is read from the UTC
 * clock, while display strings and LocalDateTime conversions use the system default zone.
 */
package tv.accedo.elevate.domain.extension

import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import tv.accedo.elevate.domain.model.Program

/**
 * Prefers the first program whose span from start (inclusive) to end (exclusive) covers the time.
 * Failing that, it takes the first in list order that has not ended, e.g. at 10:00 with 11–12 and
 * 12–13 it returns 11–12. It is null when all have ended or the list is empty.
 */
fun List<Program>.findLive(currentUTCTime: Long = getCurrentEpochInMilli()): Program? {
    return firstOrNull { program ->
        currentUTCTime < program.endTime && program.startTime <= currentUTCTime
    }
        ?: firstOrNull { program ->
            currentUTCTime < program.endTime
        }
}

fun getCurrentEpochInMilli() = Instant.now(Clock.systemUTC()).toEpochMilli()

fun getLocalTimeStringForProgram(epochTimeInMills: Long): String {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochTimeInMills), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("HH:mm"))
}

@JvmName("localTimeStringForProgram")
fun Long.getLocalTimeStringForProgram(): String = getLocalTimeStringForProgram(this)

fun getNowDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.now(Clock.systemUTC()), ZoneId.systemDefault())
/**
 * Sub-second precision is lost because epoch seconds are multiplied by 1000.
 */
fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
