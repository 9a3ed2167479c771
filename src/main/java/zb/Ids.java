package zb;

import com.briberel.epg.R;

/** The views of the survey screen. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int title = R.id.title;
    public static final int webview = R.id.webview;
}
