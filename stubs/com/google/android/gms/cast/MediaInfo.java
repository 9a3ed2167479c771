// Stand-in for the Google Cast framework's MediaInfo: media that a device plays, with its metadata.
package com.google.android.gms.cast;

public class MediaInfo {
    private final MediaMetadata metadata;

    public MediaInfo(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }
}
