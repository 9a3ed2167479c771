package features;

/** Switches between two ways of doing a thing, fixed for a build. */
public enum FeatureFlag {
    /**
     * Reminders through AlarmManager and the notification receiver rather than WorkManager. Off:
     * an alarm's broadcast carries the action "nl.briberel.itv.notification_" and the reminder's
     * tag, which the receiver's filter ("nl.briberel.itv.notification") never matches, so its
     * reminders would never show; WorkManager runs NotificationWorker itself.
     */
    ALARM_MANAGER_NOTIFICATIONS(false),
    /** Progress bars scale their fill rather than clip it. */
    SCALE_PROGRESS_BAR(true),
    /** Kids characters open their content in the primary (kids) catalogue ... */
    PRIMARY_CONTENT(true),
    /** ... or, where only this is on, in the alternative one. */
    ALTERNATIVE_CONTENT(false);

    private final boolean enabled;

    FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
