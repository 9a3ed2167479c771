package cf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.briberel.epg.R
import nl.briberel.data.database.resources.models.core.ErrorResourcesLocalModel
import so.ErrorModel
import uk.DialogCallback

/**
 * The loading spinner and the error panel laid over a screen's container. With a callback the
 * error panel has a retry button, which hides the panel and calls onRetry.
 */
class ChannelOverlay(context: Context, container: ViewGroup, private val callback: DialogCallback?) {
    private val overlay = LayoutInflater.from(context).inflate(R.layout.channel_overlay, container, false)
    private val progress = overlay.findViewById<View>(R.id.overlay_progress)
    private val errorPanel = overlay.findViewById<View>(R.id.overlay_error)
    private val image = overlay.findViewById<ImageView>(R.id.overlay_image)
    private val title = overlay.findViewById<TextView>(R.id.overlay_title)
    private val message = overlay.findViewById<TextView>(R.id.overlay_message)
    private val code = overlay.findViewById<TextView>(R.id.overlay_code)
    private val retry = overlay.findViewById<Button>(R.id.overlay_retry)
    private val header = overlay.findViewById<View>(R.id.overlay_header)
    private val headerTitle = overlay.findViewById<TextView>(R.id.overlay_header_title)

    init {
        container.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        retry.visibility = if (callback == null) View.GONE else View.VISIBLE
        retry.setOnClickListener {
            reset()
            callback?.onRetry()
        }
        reset()
    }

    fun isShowing() = overlay.visibility == View.VISIBLE

    /** The retry button's label (null: the usual one) and whether it shows; it shows only with a callback. */
    fun setRetry(text: CharSequence?, visible: Boolean) {
        retry.text = text ?: overlay.context.getString(R.string.retry)
        retry.visibility = if (visible && callback != null) View.VISIBLE else View.GONE
    }

    /** Shows or hides the spinner, over a dimmed background or over the screen as it is. */
    fun showLoading(loading: Boolean, dimBackground: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        overlay.setBackgroundResource(if (dimBackground) R.color.overlay_dim else android.R.color.transparent)
        updateVisibility()
    }

    /** Hides the error panel. */
    fun reset() {
        errorPanel.visibility = View.GONE
        updateVisibility()
    }

    /** Shows the error in place of the spinner; the code is shown only when asked for. */
    fun showError(error: ErrorModel, showCode: Boolean) {
        progress.visibility = View.GONE
        title.text = error.title
        message.text = error.message
        code.text = error.code
        code.visibility = if (showCode) View.VISIBLE else View.GONE
        image.visibility = if (error.image == 0) View.GONE else View.VISIBLE
        if (error.image != 0) image.setImageResource(error.image)
        errorPanel.visibility = View.VISIBLE
        updateVisibility()
    }

    /** Shows the first of the CMS's errors, with its code; none leaves the overlay as it is. */
    fun showErrors(errors: List<ErrorResourcesLocalModel>) {
        errors.firstOrNull()?.let { showError(ErrorModel(it.code, it.title, it.errorMessage), true) }
    }

    /** Shows a header over the overlay with [title] and a back button that calls [onBack]; none without [onBack]. */
    fun setHeader(title: String?, onBack: (() -> Unit)?) {
        header.visibility = if (onBack == null) View.GONE else View.VISIBLE
        headerTitle.text = title
        overlay.findViewById<View>(R.id.overlay_back).setOnClickListener { onBack?.invoke() }
    }

    fun setRetryVisible(visible: Boolean) {
        retry.visibility = if (visible && callback != null) View.VISIBLE else View.GONE
    }

    /** Lays the overlay out again, as after a configuration change. */
    fun updateLayout() = overlay.requestLayout()

    private fun updateVisibility() {
        overlay.visibility = if (progress.visibility == View.VISIBLE || errorPanel.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
