/*
 * Wraps the kids mode entry: labels and images as strings, plus the numeric timer settings and the
 * movie limit parsed with Integer.parseInt. Every read happens at call time through s, so a
 * missing field throws IllegalStateException and a non-integer number throws
 * NumberFormatException.
 */
package zl;

import org.json.JSONObject;

/** The "kids" entry: texts and settings of the kids mode. */
public class KidsStyle extends ContentEntry {
    public KidsStyle(JSONObject fields) {
        super(fields);
    }

    public String getClock() { return s("clock"); }
    public String getKidsNotAvailableText() { return s("kidsNotAvailableText"); }
    public String getKidsNotAvailableTitle() { return s("kidsNotAvailableTitle"); }
    public String getKidsProfileHeaderImage() { return s("kidsProfileHeaderImage"); }
    public String getKidsProfileHeaderTitle() { return s("kidsProfileHeaderTitle"); }
    public String getLockTitle() { return s("lockTitle"); }
    public String getMoreEpisodesLabel() { return s("moreEpisodesLabel"); }
    public String getMoreMoviesLabel() { return s("moreMoviesLabel"); }
    /**
     * The limit has no lower bound here, so "0" gives 0.
     */
    public int getMoviesMaxAmount() { return i("moviesMaxAmount"); }
    /**
     * packagesFilter stays one raw string and is not split into ids, unlike GenreFilter.getIdList,
     * which reads a JSON array.
     */
    public String getPackagesFilter() { return s("packagesFilter"); }
    public String getParentsButtonLabel() { return s("parentsButtonLabel"); }
    public String getParentsButtonLogoutLabel() { return s("parentsButtonLogoutLabel"); }
    public String getParentsButtonUnlockLabel() { return s("parentsButtonUnlockLabel"); }
    public String getParentsSettingsButtonLabel() { return s("parentsSettingsButtonLabel"); }
    public String getProfileHeaderTitle() { return s("profileHeaderTitle"); }
    /**
     * timer, timerStart, timerEnd and timerInterval are four independent ints. Nothing checks that
     * start is below end or that the interval is positive, so a zero or negative interval passes
     * through unchanged.
     */
    public int getTimer() { return i("timer"); }
    public String getTimerButtonActiveTitle() { return s("timerButtonActiveTitle"); }
    public String getTimerButtonCancelTitle() { return s("timerButtonCancelTitle"); }
    public int getTimerEnd() { return i("timerEnd"); }
    public int getTimerInterval() { return i("timerInterval"); }
    public String getTimerOptionSubtitle() { return s("timerOptionSubtitle"); }
    public String getTimerOptionTitle() { return s("timerOptionTitle"); }
    public String getTimerSettingsTitle() { return s("timerSettingsTitle"); }
    public int getTimerStart() { return i("timerStart"); }
    public String getTimerSubtitle() { return s("timerSubtitle"); }
    public String getTimerTitle() { return s("timerTitle"); }
    public String getTimerUnit() { return s("timerUnit"); }
}
