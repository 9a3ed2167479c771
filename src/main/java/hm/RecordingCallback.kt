package hm

/** The answer to a question about recordings: [onSuccess] with it, or [onError]. */
interface RecordingCallback<T> {
    fun onSuccess(data: T)

    fun onError()
}
