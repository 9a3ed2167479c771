/*
 * A TV version of the playback button that restyles itself as focus moves. The constructor adds
 * focus listeners to the button and to its frame, icon and background children. Each listener
 * tints the icon and swaps the background drawable between focused and unfocused resources. The
 * four handlers do the same thing, so the look follows whichever of these views reported a focus
 * change last. Restyling happens only on API 23 and later, and the layout comes from the TV
 * resource returned by getLayoutId.
 */
package com.google.android.exoplayer2.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.ImageViewCompat;

import g6.Colors;
import g6.Drawables;
import g6.Layouts;

public class TVPlaybackButton extends com.google.android.exoplayer2.ui.views.PlaybackButton {
    public TVPlaybackButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVPlaybackButton(final Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        // The listeners are attached after super returns because the child fields are filled in by
        // the PlaybackButton constructor.
        this.setOnFocusChangeListener((v, hasFocus) -> onButtonFocusChanged(context, v, hasFocus));
        frameLayout.setOnFocusChangeListener((v, hasFocus) -> onFrameFocusChanged(context, v, hasFocus));
        iconView.setOnFocusChangeListener((v, hasFocus) -> onIconFocusChanged(context, v, hasFocus));
        backgroundLayout.setOnFocusChangeListener((v, hasFocus) -> onBackgroundFocusChanged(context, v, hasFocus));
    }

    /**
     * The view argument is not used; only hasFocus picks the style. context.getColor needs API 23,
     * hence the version check, so on older devices focus leaves the look unchanged.
     */
    private void onButtonFocusChanged(final Context context, View view, boolean hasFocus) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = hasFocus ? Colors.focusedColor : Colors.unfocusedColor;
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(context.getColor(color)));
            int background = hasFocus ? Drawables.focusedBackground : Drawables.unfocusedBackground;
            backgroundLayout.setBackgroundResource(background);
        }
    }

    private void onFrameFocusChanged(final Context context, View view, boolean hasFocus) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = hasFocus ? Colors.focusedColor : Colors.unfocusedColor;
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(context.getColor(color)));
            int background = hasFocus ? Drawables.focusedBackground : Drawables.unfocusedBackground;
            backgroundLayout.setBackgroundResource(background);
        }
    }

    private void onIconFocusChanged(final Context context, View view, boolean hasFocus) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = hasFocus ? Colors.focusedColor : Colors.unfocusedColor;
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(context.getColor(color)));
            int background = hasFocus ? Drawables.focusedBackground : Drawables.unfocusedBackground;
            backgroundLayout.setBackgroundResource(background);
        }
    }

    private void onBackgroundFocusChanged(final Context context, View view, boolean hasFocus) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = hasFocus ? Colors.focusedColor : Colors.unfocusedColor;
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(context.getColor(color)));
            int background = hasFocus ? Drawables.focusedBackground : Drawables.unfocusedBackground;
            backgroundLayout.setBackgroundResource(background);
        }
    }

    @Override
    public int getLayoutId() {
        return Layouts.tvPlaybackButton;
    }
}
