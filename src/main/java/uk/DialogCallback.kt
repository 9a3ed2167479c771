package uk

/** What an error overlay does when the user retries or dismisses it; nothing unless overridden. */
open class DialogCallback {
    open fun onRetry() {}

    open fun onDismiss() {}
}
