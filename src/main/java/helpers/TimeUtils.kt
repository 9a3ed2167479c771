package helpers

import java.util.Calendar

object TimeUtils {
    /** Now, moved by this many days (back when negative). */
    @JvmStatic
    fun getCalendar(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
}
