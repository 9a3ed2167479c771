// Stand-in for the Google Cast framework's CastMediaOptions: the media notification's options and
// the activity that shows the expanded controls.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private final String expandedControllerActivityClassName;

    private CastMediaOptions(String expandedControllerActivityClassName) {
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public static final class Builder {
        private String expandedControllerActivityClassName;

        /** The stand-in shows no media notification: no media plays on a device here. */
        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            this.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(expandedControllerActivityClassName);
        }
    }
}
