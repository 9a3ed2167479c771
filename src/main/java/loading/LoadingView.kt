package loading

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.DrawableRes
import cf.ChannelOverlay
import com.briberel.epg.R
import so.ErrorModel
import uk.DialogCallback

/** The loading state of a screen: a spinner over a dimmed screen, on the overlay it binds, and its error panel. */
class LoadingView(private val context: Context, private val container: ViewGroup, private val callback: DialogCallback? = null) {
    private lateinit var overlay: ChannelOverlay

    fun bind() = apply { overlay = ChannelOverlay(context, container, callback) }

    fun setLoading(loading: Boolean) = overlay.showLoading(loading, true)

    fun hideError() = overlay.reset()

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
            if (buttonText.isNotEmpty()) container.findViewById<Button>(R.id.overlay_retry).text = buttonText
        }
    }
}
