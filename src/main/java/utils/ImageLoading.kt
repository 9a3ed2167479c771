package utils

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadDrawable(@DrawableRes drawable: Int) = Glide.with(this).load(drawable).into(this)

/** Loads the image at [uri] (the web, or a file or content URI) into this view. */
fun ImageView.loadUri(uri: Uri) = Glide.with(this).load(uri).into(this)
