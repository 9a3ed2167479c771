package datepicker

import dates.DateEvent
import java.util.Date

/** A day of a date list, and whether it is the selected one. */
class DateItem @JvmOverloads constructor(date: Date, var selected: Boolean = false) : DateEvent(date)
