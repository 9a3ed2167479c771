package utils

import java.util.Calendar

object CalendarUtils {
    /** Sets the calendar to the start (midnight) of its day, and returns it. */
    @JvmStatic
    fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
