/*
 * Wraps the palette entry. Each getter reads a string through s and turns it with Color.parseColor
 * into a packed ARGB int: "#FF0000" gives 0xFFFF0000 with full alpha, and "#80FF0000" gives
 * 0x80FF0000 at half alpha. Color.parseColor also accepts a few colour names such as "red". A
 * missing field throws IllegalStateException, and a malformed value throws
 * IllegalArgumentException at the call. Parsing is redone on every call, since nothing is cached.
 */
package zl;

import org.json.JSONObject;

/** The "generalStyle" entry: the colours of the app. */
public class GeneralStyle extends ContentEntry {
    public GeneralStyle(JSONObject fields) {
        super(fields);
    }

    /**
     * The getter names mix styles, some with the get prefix and some without, but every one calls
     * c the same way.
     */
    public int getAccentColor() { return c("accentColor"); }
    public int activeColor() { return c("activeColor"); }
    public int activeDeviceLabelColor() { return c("activeDeviceLabelColor"); }
    public int activeTabColor() { return c("activeTabColor"); }
    public int getAlternateCatchupColor() { return c("alternateCatchupColor"); }
    public int getAlternateCheckmarkColor() { return c("alternateCheckmarkColor"); }
    public int getAlternateDividerLineColor() { return c("alternateDividerLineColor"); }
    public int getAlternateHighlightColor() { return c("alternateHighlightColor"); }
    public int alternateSwitchColor() { return c("alternateSwitchColor"); }
    public int getAlternateTextColor() { return c("alternateTextColor"); }
    public int alternateTickColor() { return c("alternateTickColor"); }
    /**
     * Each alternate getter reads its own field apart from its plain counterpart. Nothing falls
     * back from one to the other when a field is absent, so each must exist in the entry.
     */
    public int getCatchupColor() { return c("catchupColor"); }
    public int getCheckmarkColor() { return c("checkmarkColor"); }
    /**
     * The dark and light variants are distinct fields with no derivation between them:
     * darkPrimaryColor is not computed from primaryColor.
     */
    public int getDarkInactiveColor() { return c("darkInactiveColor"); }
    public int getDarkPrimaryColor() { return c("darkPrimaryColor"); }
    public int getDarkSecondaryColor() { return c("darkSecondaryColor"); }
    public int getDeleteBackgroundColor() { return c("deleteBackgroundColor"); }
    public int getDividerLineColor() { return c("dividerLineColor"); }
    public int getErrorColor() { return c("errorColor"); }
    public int getFocusedIndicatorColor() { return c("focusedIndicatorColor"); }
    public int getGdkFocusedIndicatorColor() { return c("gdkFocusedIndicatorColor"); }
    public int getHeroButtonPlayColor() { return c("heroButtonPlayColor"); }
    public int getHighlightedActiveTabColor() { return c("highlightedActiveTabColor"); }
    public int getHighlightedPriceTextColor() { return c("highlightedPriceTextColor"); }
    public int inactiveColor() { return c("inactiveColor"); }
    public int inactiveDeviceColor() { return c("inactiveDeviceColor"); }
    public int inactiveSwitchColor() { return c("inactiveSwitchColor"); }
    public int inactiveTabColor() { return c("inactiveTabColor"); }
    public int inactiveWatchAllTint() { return c("inactiveWatchAllTint"); }
    public int getKidsRefreshButtonBackgroundColor() { return c("kidsRefreshButtonBackgroundColor"); }
    public int getKidsRefreshButtonIconColor() { return c("kidsRefreshButtonIconColor"); }
    public int getLightInactiveColor() { return c("lightInactiveColor"); }
    public int getLightPrimaryColor() { return c("lightPrimaryColor"); }
    public int getLiveColor() { return c("liveColor"); }
    public int moreMenuColor() { return c("moreMenuColor"); }
    public int getPlayButtonDarkBackgroundColor() { return c("playButtonDarkBackgroundColor"); }
    public int getPriceTextColor() { return c("priceTextColor"); }
    public int getPrimaryColor() { return c("primaryColor"); }
    public int primaryFontColor() { return c("primaryFontColor"); }
    /**
     * The quick actions bar has a normal and an Alt field for both background and font, and each
     * of the four is read on its own.
     */
    public int getQuickActionsBarBackgroundColor() { return c("quickActionsBarBackgroundColor"); }
    public int getQuickActionsBarBackgroundColorAlt() { return c("quickActionsBarBackgroundColorAlt"); }
    public int getQuickActionsBarFontColor() { return c("quickActionsBarFontColor"); }
    public int getQuickActionsBarFontColorAlt() { return c("quickActionsBarFontColorAlt"); }
    public int secondaryColor() { return c("secondaryColor"); }
    public int secondaryFontColor() { return c("secondaryFontColor"); }
    public int selectedUnderlineColor() { return c("selectedUnderlineColor"); }
    public int getSubmitButtonActiveColor() { return c("submitButtonActiveColor"); }
    public int switchColor() { return c("switchColor"); }
    public int getSwitchLoginTextColor() { return c("switchLoginTextColor"); }
    public int getTextColor() { return c("textColor"); }
    public int tickColor() { return c("tickColor"); }
    public int getTimelineBackgroundColor() { return c("timelineBackgroundColor"); }
    public int getUnfocusedIndicatorColor() { return c("unfocusedIndicatorColor"); }
    public int unselectedUnderlineColor() { return c("unselectedUnderlineColor"); }
    public int getWatchAllTint() { return c("watchAllTint"); }
}
