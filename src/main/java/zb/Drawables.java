package zb;

import com.briberel.epg.R;

/** The survey toolbar's back arrow. */
public final class Drawables {
    public static final int backArrow = R.drawable.icon_back;
}
