package on

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.briberel.epg.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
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

    /** A picture's shape, and what shows in its place until it loads (or when it may not show). */
    enum class ImageRatio(@DrawableRes val placeholder: Int) {
        PORTRAIT(R.drawable.placeholder_poster), LANDSCAPE(R.drawable.placeholder_wide), SQUARE(R.drawable.placeholder_wide)
    }

    /** Told whether a picture loaded. */
    fun interface Callback {
        fun onLoaded(success: Boolean)
    }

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

    @JvmStatic
    fun loadDrawable(view: ImageView, drawable: Drawable, options: RequestOptions) {
        Glide.with(view).load(drawable).apply(options).into(view)
    }

    /** An artwork of this shape, scaled inside the view or cropped to it, with a border when [addBorder]. */
    fun loadImage(artwork: ImageView, imageUrl: String, type: ImageRatio, centerInside: Boolean, addBorder: Boolean = false) {
        val options = RequestOptions().placeholder(type.placeholder).error(type.placeholder)
        Glide.with(artwork).load(imageUrl).apply(if (centerInside) options.centerInside() else options.centerCrop()).into(artwork)
        artwork.setBackgroundResource(if (addBorder) R.drawable.artwork_border else 0)
        val border = if (addBorder) artwork.resources.getDimensionPixelSize(R.dimen.artwork_border) else 0
        artwork.setPadding(border, border, border, border)
    }

    /** A picture of this shape; [epg] when [url] is the backend's (a path from its base URL). */
    @JvmStatic
    fun loadImage(view: ImageView, url: String, ratio: ImageRatio, epg: Boolean) = loadImageWithParentalControl(view, url, ratio, epg, false)

    @JvmStatic
    fun loadImage(view: ImageView, url: String, callback: Callback?, epg: Boolean) {
        Glide.with(view).load(fullUrl(url, epg)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) =
                false.also { callback?.onLoaded(false) }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) =
                false.also { callback?.onLoaded(true) }
        }).into(view)
    }

    /** A picture of this shape; a [locked] one (parental control) shows its placeholder only. */
    @JvmStatic
    fun loadImageWithParentalControl(view: ImageView, url: String, ratio: ImageRatio, epg: Boolean, locked: Boolean) {
        if (locked) {
            clear(view)
            view.setImageResource(ratio.placeholder)
        } else {
            Glide.with(view).load(fullUrl(url, epg)).placeholder(ratio.placeholder).error(ratio.placeholder).centerCrop().into(view)
        }
    }

    /** A channel's logo, whole inside the view. */
    @JvmStatic
    fun loadChannelLogo(view: ImageView, url: String) {
        Glide.with(view).load(url).fitCenter().into(view)
    }

    /** Stops the views' loads and empties them. */
    @JvmStatic
    fun clear(vararg views: ImageView) = views.forEach { Glide.with(it).clear(it) }

    private fun fullUrl(url: String, epg: Boolean) = if (epg) AssetMapper.imageUrl(url) else url
}
