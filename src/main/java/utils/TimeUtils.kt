package utils

object TimeUtils {
    /** Now, in milliseconds since the epoch. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
