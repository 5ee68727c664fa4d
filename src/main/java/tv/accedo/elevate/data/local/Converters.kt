/*
 * Room type converters that store a Calendar as epoch milliseconds and rebuild it on read.
 */
package tv.accedo.elevate.data.local

import androidx.room.TypeConverter

import java.util.Calendar

object Converters {
    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis

    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar {
        // Starts from the current time in the default zone, then overwrites the instant.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value
        return calendar
    }
}
