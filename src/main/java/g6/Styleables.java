/*
 * Holds the attribute arrays for reading the player's views' XML attributes; each index below an
 * array points into that array.
 */
package g6;

import com.briberel.epg.R;

/** The XML attributes of the player's views. */
public final class Styleables {
    /**
     * Passed to obtainStyledAttributes; the three indices that follow read from the returned
     * attributes.
     */
    public static final int[] playbackButtonAttrs = R.styleable.PlaybackButton;
    public static final int activeImage = R.styleable.PlaybackButton_activeImage;
    public static final int inactiveImage = R.styleable.PlaybackButton_inactiveImage;
    public static final int iconSize = R.styleable.PlaybackButton_iconSize;
    public static final int[] attrs = R.styleable.AspectRatioFrameLayout;
    public static final int resizeMode = R.styleable.AspectRatioFrameLayout_resize_mode;
}
