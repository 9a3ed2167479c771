package on

import utils.CalendarUtils
import java.util.Calendar

object TimeUtils {
    /** The start of the day [offset] days from today (a negative offset goes back). */
    @JvmStatic
    fun calendarForOffset(offset: Int): Calendar =
        CalendarUtils.startOfDay(Calendar.getInstance()).apply { add(Calendar.DAY_OF_MONTH, offset) }
}
