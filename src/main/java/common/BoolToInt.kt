package common

object BoolToInt {
    /** 1 for true, 0 for false. */
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
