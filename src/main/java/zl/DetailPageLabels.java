/*
 * Wraps the CMS entry with labels for the detail, channel and favourites screens. Every getter
 * returns the raw string read through s, and an absent field throws IllegalStateException naming
 * the entry id. This happens at the call, not at construction.
 */
package zl;

import org.json.JSONObject;

/** The "detailPageLabels" entry: labels of the detail, channel and favourites screens. */
public class DetailPageLabels extends ContentEntry {
    public DetailPageLabels(JSONObject fields) {
        super(fields);
    }

    public String getInputPlaceholder() { return s("inputPlaceholder"); }
    public String getDescriptionLabel() { return s("descriptionLabel"); }
    public String getReminderLabel() { return s("reminderLabel"); }
    public String getMoreLikeThisLabel() { return s("moreLikeThisLabel"); }
    public String getPlayingInLabel() { return s("playingInLabel"); }
    public String getPlayingInBoldLabel() { return s("playingInBoldLabel"); }
    /**
     * The reminder on and off labels are two separate fields, and nothing here picks between them
     * by reminder state.
     */
    public String getReminderOnLabel() { return s("reminderOnLabel"); }
    public String getReminderOffLabel() { return s("reminderOffLabel"); }
    public String getTitleLabel() { return s("titleLabel"); }
    public String getNextProgramLabel() { return s("nextProgramLabel"); }
    public String getSeasonLabel() { return s("seasonLabel"); }
    public String getSeasonNumberLabel() { return s("seasonNumberLabel"); }
    public String getSeasonsLabel() { return s("seasonsLabel"); }
    public String getSeasonsNumberLabel() { return s("seasonsNumberLabel"); }
    public String getNoGenresFilter() { return s("noGenresFilter"); }
    public String getLabel() { return s("label"); }
    /**
     * The favourites getters drop the get prefix but read their fields exactly as the others do.
     */
    public String favouritesLabel() { return s("favouritesLabel"); }
    public String noFavouritesDescriptionLabel() { return s("noFavouritesDescriptionLabel"); }
    public String noFavouritesLabel() { return s("noFavouritesLabel"); }
    public String allFavouritesRemoved() { return s("allFavouritesRemoved"); }
    public String favoriteAdded() { return s("favoriteAdded"); }
    public String favoriteRemoved() { return s("favoriteRemoved"); }
}
