package loading

import android.content.Context
import android.view.ViewGroup
import cf.ChannelOverlay
import nl.briberel.data.resources.data.core.ErrorResourcesException
import so.ErrorModel
import uk.DialogCallback

/**
 * The loading and error state of a screen, on the overlay it binds: a spinner over a dimmed
 * screen, or a message with a title (and an error's code), a retry button and, when back is
 * enabled, a header with the screen's title and a back button. The setters return the view, so
 * that they chain; what is set while the message shows, shows at once.
 */
class LoadingView(private val context: Context, private val container: ViewGroup, private val callback: DialogCallback? = null) {
    private lateinit var overlay: ChannelOverlay
    private var title = ""
    private var message = ""
    private var code = ""
    private var shown = false
    private var backEnabled = false
    private var onBack: (() -> Unit)? = null
    private var headerTitle: String? = null

    fun bind() = apply { overlay = ChannelOverlay(context, container, callback) }

    fun setLoading(loading: Boolean) = overlay.showLoading(loading, true)

    /** Binds the overlay with the header set so far, hidden until it shows a message. */
    fun setup() = bind().also {
        applyHeader()
        overlay.showLoading(false, false)
    }

    fun setHeaderTitle(title: String) = apply {
        headerTitle = title
        applyHeader()
    }

    fun setBackEnabled(enabled: Boolean) = apply {
        backEnabled = enabled
        applyHeader()
    }

    fun setOnBackListener(listener: () -> Unit) = apply {
        onBack = listener
        applyHeader()
    }

    fun setTitle(title: String) = apply {
        this.title = title
        refresh()
    }

    fun setMessage(message: String) = apply {
        this.message = message
        refresh()
    }

    fun setRetryVisible(visible: Boolean) = apply { overlay.setRetryVisible(visible) }

    /** Takes the error's title and message, and its code when [showCode]. */
    fun setError(error: ErrorResourcesException, showCode: Boolean) = apply {
        title = error.title
        message = error.errorMessage
        code = if (showCode) error.code else ""
        refresh()
    }

    fun show() = apply {
        shown = true
        refresh()
    }

    fun hide() = apply {
        shown = false
        overlay.reset()
    }

    /** Hides the message and forgets it. */
    fun reset() = hide().apply {
        title = ""
        message = ""
        code = ""
    }

    private fun refresh() {
        if (shown) overlay.showError(ErrorModel(code, title, message), code.isNotEmpty())
    }

    private fun applyHeader() {
        if (::overlay.isInitialized) overlay.setHeader(headerTitle, if (backEnabled) onBack else null)
    }
}
