/*
 * Wraps the entry with the texts and image references of the introduction screens for several
 * features. Getters are plain string reads through s, so the entry must carry every field a screen
 * asks for, or that call throws IllegalStateException.
 */
package zl;

import org.json.JSONObject;

/** The "firstTimeExperience" entry: images and texts of the introduction screens. */
public class FirstTimeExperienceEntry extends ContentEntry {
    public FirstTimeExperienceEntry(JSONObject fields) {
        super(fields);
    }

    /**
     * Images come in per-device variants, phone or tablet, and sometimes tablet split into
     * landscape and portrait. No variant is chosen by screen here, and a variant a feature lacks
     * has no getter.
     */
    public String getCatchUpIntroductionImagePhone() { return s("catchUpIntroductionImagePhone"); }
    public String getCatchUpIntroductionImageTabletLandscape() { return s("catchUpIntroductionImageTabletLandscape"); }
    public String getCatchUpIntroductionImageTabletPortrait() { return s("catchUpIntroductionImageTabletPortrait"); }
    /**
     * Each feature keeps its highlight and its text as separate fields, both returned unchanged.
     */
    public String getCatchupIntroductionHighlight() { return s("catchupIntroductionHighlight"); }
    public String getCatchupIntroductionText() { return s("catchupIntroductionText"); }
    public String getFavouritesFTEDescription() { return s("favouritesFTEDescription"); }
    public String getFavouritesFTETitle() { return s("favouritesFTETitle"); }
    public String getKidsIntroductionHighlight() { return s("kidsIntroductionHighlight"); }
    /**
     * Kids has only a tablet image; no phone variant is read for it.
     */
    public String getKidsIntroductionImageTablet() { return s("kidsIntroductionImageTablet"); }
    public String getKidsIntroductionText() { return s("kidsIntroductionText"); }
    public String getStartoverIntroductionHighlight() { return s("startoverIntroductionHighlight"); }
    public String getStartoverIntroductionImagePhone() { return s("startoverIntroductionImagePhone"); }
    public String getStartoverIntroductionImageTablet() { return s("startoverIntroductionImageTablet"); }
    public String getStartoverIntroductionText() { return s("startoverIntroductionText"); }
    public String getVodIntroductionHighlight() { return s("vodIntroductionHighlight"); }
    public String getVodIntroductionImagePhone() { return s("vodIntroductionImagePhone"); }
    public String getVodIntroductionImageTabletLandscape() { return s("vodIntroductionImageTabletLandscape"); }
    public String getVodIntroductionImageTabletPortrait() { return s("vodIntroductionImageTabletPortrait"); }
    public String getVodIntroductionText() { return s("vodIntroductionText"); }
}
