package formresources;

import com.briberel.epg.R;

/** The test form screen's layout. */
public final class FormLayouts {
    public static final int activityForm = R.layout.activity_form;
}
