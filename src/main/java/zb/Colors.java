/*
 * Collects the survey toolbar's colour resource ids as int constants, one per theme name, for Java
 * and Kotlin callers. They are resource ids, not colours, so each must be resolved through a
 * Context before it is drawn.
 */
package zb;

import com.briberel.epg.R;

/** The survey toolbar's colours by theme. */
public final class Colors {
    public static final int loading = R.color.survey_loading;
    public static final int materialBlue = R.color.survey_material_blue;
    public static final int redtastic = R.color.survey_redtastic;
    public static final int indigoDream = R.color.survey_indigo_dream;
    public static final int pinkPanther = R.color.survey_pink_panther;
    public static final int purpleRain = R.color.survey_purple_rain;
    public static final int leafyGreen = R.color.survey_leafy_green;
    public static final int darkColor = R.color.survey_dark;
    public static final int lightColor = R.color.survey_light;
}
