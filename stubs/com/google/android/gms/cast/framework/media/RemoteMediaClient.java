// Stand-in for the Google Cast framework's RemoteMediaClient: controls the media of a Cast
// session (see SessionManager). The device's side, played by a test, loads media with load; the
// device then plays it, and play and pause take effect on it at once.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    private final List<Listener> listeners = new ArrayList<>();
    private MediaStatus mediaStatus;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean hasMediaSession() {
        return mediaStatus != null;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public boolean isPlaying() {
        return playerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return playerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        return playerState() == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    public PendingResult load(MediaInfo mediaInfo) {
        PendingResult result = setState(mediaInfo, MediaStatus.PLAYER_STATE_PLAYING);
        for (Listener listener : new ArrayList<>(listeners)) listener.onMetadataUpdated();
        return result;
    }

    public PendingResult play() {
        return setState(mediaStatus.getMediaInfo(), MediaStatus.PLAYER_STATE_PLAYING);
    }

    public PendingResult pause() {
        return setState(mediaStatus.getMediaInfo(), MediaStatus.PLAYER_STATE_PAUSED);
    }

    private int playerState() {
        return mediaStatus == null ? MediaStatus.PLAYER_STATE_UNKNOWN : mediaStatus.getPlayerState();
    }

    /**
     * Listeners hear of the new status at once in this stub, while the Cast framework reports it
     * only when the receiver answers.
     */
    private PendingResult setState(MediaInfo mediaInfo, int playerState) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onSendingRemoteMediaRequest();
        mediaStatus = new MediaStatus(mediaInfo, playerState);
        for (Listener listener : new ArrayList<>(listeners)) listener.onStatusUpdated();
        return new PendingResult();
    }
}
