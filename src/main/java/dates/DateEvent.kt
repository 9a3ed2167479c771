package dates

import java.util.Date

/** A day picked in the guide. */
open class DateEvent(@JvmField val date: Date)
