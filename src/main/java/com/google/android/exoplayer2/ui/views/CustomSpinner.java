/*
 * A ProgressBar that defaults to the platform's progressBarStyle; setColor puts an SRC_IN filter
 * on the indeterminate drawable, so the given color replaces the drawable's own color while its
 * shape and transparency stay.
 */
package com.google.android.exoplayer2.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public final class CustomSpinner extends ProgressBar {
    public CustomSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
    }

    public void setColor(int color) {
        getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
