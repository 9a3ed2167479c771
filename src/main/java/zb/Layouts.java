package zb;

import com.briberel.epg.R;

/** The survey screen's layout. */
public final class Layouts {
    public static final int activityOblanorWeb = R.layout.activity_oblanor_web;
}
