/*
 * A compound button that inflates its own layout and shows one of two images depending on a
 * selected flag. The constructor inflates the layout chosen by getLayoutId, finds the frame, icon
 * and background children, reads the image and icon-size attributes, and starts selected;
 * setSelectedState swaps the icon after that. Subclasses change the layout by overriding
 * getLayoutId, and that layout must still hold those three ids.
 */
package com.google.android.exoplayer2.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import g6.Drawables;
import g6.Views;
import g6.Layouts;
import g6.Styleables;

public class PlaybackButton extends ConstraintLayout {
    public ConstraintLayout frameLayout;
    public ConstraintLayout backgroundLayout;
    public AppCompatImageView iconView;
    /**
     * Both image ids stay 0 when the view is built without XML attributes, and then the
     * constructor sets no image at all.
     */
    public int activeImageResId = 0;
    public int inactiveImageResId = 0;
    public boolean selectedState = false;


    public PlaybackButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackButton(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);

        // Because the layout is attached to this, the returned view is this button itself, so the
        // lookups search the inflated children; getLayoutId runs here, inside the constructor,
        // before any subclass constructor body.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        frameLayout = view.findViewById(Views.frame);
        iconView = view.findViewById(Views.icon);
        backgroundLayout = view.findViewById(Views.background);

        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.playbackButtonAttrs, 0, 0);

            activeImageResId = attributes.getResourceId(Styleables.activeImage, Drawables.playbackActive);
            inactiveImageResId = attributes.getResourceId(Styleables.inactiveImage, Drawables.playbackInactive);
            // -1 marks an absent size; otherwise the size in pixels (24dp at density 2 gives 48)
            // is cut to an int and used for both width and height of the icon.
            float iconSize = attributes.getDimension(Styleables.iconSize, -1);
            if (iconSize != -1) {
                ViewGroup.LayoutParams buttonLayout = iconView.getLayoutParams();
                buttonLayout.height = (int) attributes.getDimension(Styleables.iconSize, -1);
                buttonLayout.width = (int) attributes.getDimension(Styleables.iconSize, -1);
                iconView.setLayoutParams(buttonLayout);
            }

            // A button built from XML starts selected, so it shows the active image.
            setSelectedState(true);
            attributes.recycle();
        }
    }

    public int getLayoutId() {
        return Layouts.playbackButton;
    }

    public boolean getSelectedState() {
        return this.selectedState;
    }

    public void setSelectedState(boolean selectedState) {
        this.selectedState = selectedState;
        iconView.setImageResource(selectedState ? activeImageResId : inactiveImageResId);
    }
}
