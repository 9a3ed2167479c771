package com.google.android.exoplayer2.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import com.briberel.epg.R

/**
 * The player's metadata: the title over its details, in the layout [layoutResId] with the text
 * sizes (sp) that a kind of screen gives.
 */
abstract class MetadataView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, layoutResId(), this)
        findViewById<TextView>(R.id.metadata_title).setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize())
        findViewById<TextView>(R.id.metadata_details).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize())
    }

    abstract fun layoutResId(): Int

    abstract fun smallTextSize(): Float

    abstract fun largeTextSize(): Float
}
