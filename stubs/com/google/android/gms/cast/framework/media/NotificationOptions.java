// Stand-in for the Google Cast framework's NotificationOptions: the options of the media
// notification, of which the app sets none.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    public static final class Builder {
        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
