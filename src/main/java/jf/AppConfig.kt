package jf

/** Whether the start has finished, so that the app's data may be used. */
class AppConfig private constructor() {
    companion object {
        @JvmField
        val instance = AppConfig()
    }

    @Volatile
    var isReady = false
        private set

    fun setReady(ready: Boolean) {
        isReady = ready
    }
}
