package g6;

import com.briberel.epg.R;

/** The ids of the player's buttons' inner views. */
public final class Views {
    public static final int frame = R.id.frame;
    public static final int icon = R.id.icon;
    public static final int background = R.id.background;
}
