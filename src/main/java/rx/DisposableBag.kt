package rx

/** Collects the cancellations of running work, to run them all at once. */
class DisposableBag {
    private val disposables = ArrayList<() -> Unit>()

    fun add(dispose: () -> Unit) {
        synchronized(disposables) { disposables += dispose }
    }

    fun dispose() {
        val all = synchronized(disposables) { disposables.toList().also { disposables.clear() } }
        all.forEach { it() }
    }
}
