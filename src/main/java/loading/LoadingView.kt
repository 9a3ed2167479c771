package loading

import android.content.Context
import android.view.ViewGroup
import cf.ChannelOverlay
import uk.DialogCallback

/** The loading state of a screen: a spinner over a dimmed screen, on the overlay it binds. */
class LoadingView(private val context: Context, private val container: ViewGroup, private val callback: DialogCallback? = null) {
    private lateinit var overlay: ChannelOverlay

    fun bind() = apply { overlay = ChannelOverlay(context, container, callback) }

    fun setLoading(loading: Boolean) = overlay.showLoading(loading, true)
}
