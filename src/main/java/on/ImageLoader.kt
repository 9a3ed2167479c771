package on

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import lo.AssetMapper

object ImageLoader {
    /** The shapes a picture is asked for in. */
    enum class Shape { SQUARE }

    /**
     * The URL of the picture at [path] (a backend picture path, or a full URL). The backend keeps
     * one picture for each content, so neither the [shape] nor a guide program's picture ([epg])
     * changes it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buildUrl(path: String, shape: Shape, epg: Boolean): String = AssetMapper.imageUrl(path)

    /** Loads the image at [url] into [view], telling [listener] (if any) how it went. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String, listener: RequestListener<Drawable>?) {
        Glide.with(view).load(url).listener(listener).into(view)
    }

    /** Loads the image at [url] into [view] with these options. */
    @JvmStatic
    fun load(view: ImageView, url: String, options: RequestOptions) {
        Glide.with(view).load(url).apply(options).into(view)
    }
}
