package formresources;

import com.briberel.epg.R;

/** The test form screen's container. */
public final class FormIds {
    public static final int formContainer = R.id.form_container;
}
