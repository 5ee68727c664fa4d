/*
 * Shared date and time formatters, plus an extension that renders a date as day and short month
 * with an optional leading prefix.
 */
package tv.accedo.elevate.domain.util

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

val DEFAULT_PROGRAM_DATEFORMAT = SimpleDateFormat("HH:mm", Locale.ROOT)
val SCROLLING_DATEFORMAT = SimpleDateFormat("EEE, MMM d", Locale.ROOT)
val DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d")
val MONTH_FORMAT = DateTimeFormatter.ofPattern("MMMM")

fun LocalDate.formatWithPrefix(userLocale: String, prefix: String): String {
    val format = DateTimeFormatter.ofPattern("d MMM", Locale.forLanguageTag(userLocale))
    var datePatterConverted = format(format)
    // An empty prefix returns only the date, e.g. "5 Mar"; the prefix "Today" gives "Today, 5 Mar"
    // for an English locale tag.
    if (prefix.isNotEmpty()) {
        datePatterConverted = "$prefix, $datePatterConverted"
    }
    return datePatterConverted
}
