package loading

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import cf.ChannelOverlay
import nl.briberel.data.resources.data.core.ErrorResourcesException
import so.ErrorModel
import uk.DialogCallback

/**
 * The loading state of a screen: a spinner, over a dimmed screen or not, and an error panel, on
 * the overlay it binds in its container. While the overlay shows nothing, the container takes its
 * default visibility. The error's button retries (the callback's onRetry) unless it is given an
 * action of its own. A message can also be set piece by piece (title, message, an error's code),
 * shown and hidden, with a header holding the screen's title and, when back is enabled, a back
 * button; what is set while the message shows, shows at once.
 */
class LoadingView(private val context: Context, private val container: ViewGroup, private val callback: DialogCallback? = null) {
    private lateinit var overlay: ChannelOverlay
    private var dimBackground = true
    private var retryEnabled = true
    private var buttonAction: (() -> Unit)? = null
    private var title = ""
    private var message = ""
    private var code = ""
    private var shown = false
    private var backEnabled = false
    private var onBack: (() -> Unit)? = null
    private var headerTitle: String? = null

    var defaultVisibility: Int = container.visibility
        set(value) {
            field = value
            updateContainer()
        }

    /** Bound at once; the spinner dims the screen or not. */
    constructor(context: Context, container: ViewGroup, dimBackground: Boolean, callback: DialogCallback?) : this(context, container, callback) {
        this.dimBackground = dimBackground
        bind()
    }

    fun bind() = apply {
        overlay = ChannelOverlay(context, container,
            object : DialogCallback() {
                override fun onRetry() {
                    updateContainer()
                    buttonAction?.invoke() ?: callback?.onRetry()
                }

                override fun onDismiss() {
                    callback?.onDismiss()
                }
            }
        )
    }

    fun setLoading(loading: Boolean) {
        overlay.showLoading(loading, dimBackground)
        updateContainer()
    }

    fun showLoading() = setLoading(true)

    /** Whether the error's button shows when the error names no button text. */
    fun setRetryEnabled(enabled: Boolean) {
        retryEnabled = enabled
        overlay.setRetry(null, enabled)
    }

    fun hideError() {
        overlay.reset()
        updateContainer()
    }

    /** An error to show on the overlay, built from its parts; the button retries. */
    fun errorDialog() = ErrorDialog()

    inner class ErrorDialog {
        private var title = ""
        private var message = ""
        private var buttonText = ""
        private var image = 0

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        fun setButtonText(text: String) = apply { buttonText = text }

        fun setImage(@DrawableRes image: Int) = apply { this.image = image }

        fun show() {
            overlay.showError(ErrorModel("", title, message, image), false)
            overlay.setRetry(buttonText.ifEmpty { null }, retryEnabled || buttonText.isNotEmpty())
            updateContainer()
        }
    }

    /** The error to show; with neither a title nor a message, none shows. */
    fun errorView() = ErrorView()

    inner class ErrorView {
        private var title = ""
        private var message = ""
        private var secondaryText = ""
        private var buttonText = ""

        fun title(text: String?) = apply {
            title = text.orEmpty()
            show()
        }

        fun message(text: String?) = apply {
            message = text.orEmpty()
            show()
        }

        fun secondaryText(text: String?) = apply {
            secondaryText = text.orEmpty()
            show()
        }

        fun buttonText(text: String?) = apply {
            buttonText = text.orEmpty()
            show()
        }

        fun onButtonClick(action: (() -> Unit)?) = apply { buttonAction = action }

        private fun show() {
            if (title.isEmpty() && message.isEmpty()) {
                overlay.reset()
            } else {
                overlay.showError(ErrorModel(secondaryText, title, message), secondaryText.isNotEmpty())
            }
            overlay.setRetry(buttonText.ifEmpty { null }, retryEnabled || buttonText.isNotEmpty())
            updateContainer()
        }
    }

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
        updateContainer()
    }

    /** Hides the message and forgets it. */
    fun reset() = hide().apply {
        title = ""
        message = ""
        code = ""
    }

    private fun refresh() {
        if (shown) overlay.showError(ErrorModel(code, title, message), code.isNotEmpty())
        updateContainer()
    }

    private fun applyHeader() {
        if (::overlay.isInitialized) overlay.setHeader(headerTitle, if (backEnabled) onBack else null)
    }

    private fun updateContainer() {
        container.visibility = if (overlay.isShowing()) View.VISIBLE else defaultVisibility
    }
}
