/*
 * Extends SwitchCompat so that every state change made through setChecked also recolours the thumb
 * and track. The on and off colours come from the shared theme resources, and the tint is
 * reapplied after the superclass has updated the state.
 */
package nl.briberel.app.views.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import nl.briberel.data.resources.ThemeResources;

public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MULTIPLY scales the drawable's existing colours by the theme colour, keeping its shading.
     * For example, a white thumb takes exactly the theme colour.
     */
    public final void applyTint(final boolean checked) {
        final int thumbTintColor = checked ? ThemeResources.getInstance().getSwitchThumbOnColor() : ThemeResources.getInstance().getSwitchThumbOffColor();
        final int trackTintColor = checked ? ThemeResources.getInstance().getSwitchTrackOnColor() : ThemeResources.getInstance().getSwitchTrackOffColor();
        // Each drawable is tinted only when present, so a switch without a thumb or track skips
        // that part instead of throwing.
        if (getThumbDrawable() != null) {
            getThumbDrawable().setColorFilter(thumbTintColor, PorterDuff.Mode.MULTIPLY);
        }
        if (getTrackDrawable() != null) {
            getTrackDrawable().setColorFilter(trackTintColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The tint is applied after super.setChecked, so CompoundButton.toggle and row taps that
        // call setChecked are retinted too.
        applyTint(checked);
    }
}
