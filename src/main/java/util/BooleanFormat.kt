package util

/** A flag as text in event payloads: "1" or "0". */
object BooleanFormat {
    @JvmStatic
    fun format(value: Boolean): String = if (value) "1" else "0"
}
