package g6;

import com.briberel.epg.R;

/** The tints of a television playback button's icon. */
public final class Colors {
    public static final int focusedColor = R.color.playback_button_focused;
    public static final int unfocusedColor = R.color.playback_button_unfocused;
}
