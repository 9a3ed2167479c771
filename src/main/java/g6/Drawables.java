/*
 * Maps the player's button states to drawables: the pause image when active, play when inactive,
 * and one background per focus state.
 */
package g6;

import com.briberel.epg.R;

/** The player's buttons' images and backgrounds. */
public final class Drawables {
    public static final int playbackActive = R.drawable.icon_pause;
    public static final int playbackInactive = R.drawable.icon_play;
    public static final int focusedBackground = R.drawable.playback_button_focused;
    public static final int unfocusedBackground = R.drawable.playback_button_unfocused;
}
