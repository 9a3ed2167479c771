package g6;

import com.briberel.epg.R;

/** The layouts of the player's buttons. */
public final class Layouts {
    public static final int playbackButton = R.layout.playback_button;
    public static final int tvPlaybackButton = R.layout.tv_playback_button;
}
