package util

import utils.CalendarUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Days of the guide: their start, keys, numbers and names. */
class DateUtils {
    companion object {
        /** The start (midnight) of the day of [time]. */
        @JvmStatic
        fun startOfDay(time: Long): Long = CalendarUtils.startOfDay(Calendar.getInstance().apply { timeInMillis = time }).timeInMillis

        /** The day of [time] counted from today: 0 today, 1 tomorrow, -1 yesterday. */
        @JvmStatic
        fun getDayNumber(time: Long): Int {
            val day = Calendar.getInstance().apply { timeInMillis = startOfDay(time) }
            val today = Calendar.getInstance().apply { timeInMillis = startOfDay(currentTime()) }
            var days = 0
            while (today.before(day)) { today.add(Calendar.DAY_OF_MONTH, 1); days++ }
            while (today.after(day)) { today.add(Calendar.DAY_OF_MONTH, -1); days-- }
            return days
        }

        /** The day's key, as "2024-05-31". */
        @JvmStatic
        fun toKey(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

        /** The day's name as the date button shows it, as "Fri 31 May". */
        @JvmStatic
        fun formatDate(time: Long): String = SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(Date(time))

        @JvmStatic
        fun currentTime(): Long = System.currentTimeMillis()
    }

    object Factory {
        @JvmStatic
        fun fromMillis(time: Long) = Date(time)
    }
}
