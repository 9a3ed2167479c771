package gm

/** An event on the app's EventBus: whom it is for (target) and what happened (type). */
class MessageEvent(val target: MessageTarget, val type: MessageType) {
    enum class MessageTarget { NOTIFICATION, SHORTCUT, REFRESH, START_PLAYBACK, STOP_PLAYBACK, MESSAGE, REFRESH_EPG_DAY }

    enum class MessageType {
        MESSAGE, RECORDINGS_CHANGED, BOOKMARK_UPDATED, FILTER_APPLIED, EPG_DAY_FAILED;

        private var text: String? = null

        /** The text the event carries; a constant is shared, so the latest text set wins. */
        fun getText(): String? = text

        fun setText(text: String) {
            this.text = text
        }

        fun setMessage(message: String) = setText(message)
    }
}
