/*
 * Extension helpers that resolve colour and drawable resources through a context and apply them to
 * image and text views.
 */
package utils

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** A dimension resource in pixels. */
fun Context.dpToPx(@DimenRes dimen: Int): Float = resources.getDimension(dimen)

/**
 * ContextCompat resolves the colour against this context's theme where the platform supports it.
 */
fun Context.getColorByState(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun ImageView.setAssetById(@DrawableRes drawable: Int) = setImageResource(drawable)

/**
 * The colour is resolved once and wrapped in a single-colour list, so the same tint applies in
 * every view state.
 */
fun ImageView.setTintByState(@ColorRes color: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getColorByState(color)))

fun TextView.setTextColorByState(@ColorRes color: Int) = setTextColor(context.getColorByState(color))

/** The drawable, or null for no resource (0 or -1). */
fun Context.getDrawableByIdOrNull(@DrawableRes drawable: Int) = if (drawable == 0 || drawable == -1) null else ContextCompat.getDrawable(this, drawable)
