/*
 * Specializes MetadataView with its own layout resource and fixed text sizes of 19 for small text
 * and 24 for large text.
 */
package com.google.android.exoplayer2.ui.views

import android.content.Context
import android.util.AttributeSet
import viewresources.ViewLayouts

class TVMetadataView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, countBadgeStyle: Int = 0) :
    MetadataView(context, attrs, countBadgeStyle) {

    override fun layoutResId(): Int = ViewLayouts.tvMetadataView

    override fun smallTextSize(): Float = 19f

    override fun largeTextSize(): Float = 24f

}
