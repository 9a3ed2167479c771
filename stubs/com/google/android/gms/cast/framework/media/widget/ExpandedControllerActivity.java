// Stand-in for the Google Cast framework's ExpandedControllerActivity: the full-screen remote of
// the current Cast session's media, here its title and a play/pause toggle. It follows the
// remote media client while it shows.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ExpandedControllerActivity extends AppCompatActivity {
    private RemoteMediaClient client;
    private TextView title;
    private Button toggle;
    private final RemoteMediaClient.Listener listener = new RemoteMediaClient.Listener() {
        @Override public void onStatusUpdated() { update(); }
        @Override public void onMetadataUpdated() { update(); }
        @Override public void onQueueStatusUpdated() {}
        @Override public void onPreloadStatusUpdated() {}
        @Override public void onSendingRemoteMediaRequest() {}
        @Override public void onAdBreakStatusUpdated() {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a title and a play/pause button are built here; the Cast framework's expanded
        // controller also shows artwork, a seek bar and further control buttons, laid out from its
        // own resources.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        toggle = new Button(this);
        toggle.setOnClickListener(v -> {
            if (client.isPlaying()) client.pause();
            else client.play();
        });
        layout.addView(title);
        layout.addView(toggle);
        setContentView(layout);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        client = session == null ? null : session.getRemoteMediaClient();
        if (client != null) client.addListener(listener);
        update();
    }

    @Override
    protected void onDestroy() {
        if (client != null) client.removeListener(listener);
        super.onDestroy();
    }

    /** Without media on a device there is nothing to control: the screen closes. */
    private void update() {
        if (client == null || !client.hasMediaSession()) {
            finish();
            return;
        }
        MediaInfo info = client.getMediaStatus().getMediaInfo();
        title.setText(info.getMetadata() == null ? null : info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        toggle.setText(client.isPlaying() ? "Pause" : "Play");
    }
}
