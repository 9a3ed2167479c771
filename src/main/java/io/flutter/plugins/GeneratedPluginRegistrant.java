package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine, as the Flutter tool's generated registrant
 * does.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new app.videoview.NativeVideoPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin native_video_view, app.videoview.NativeVideoPlugin", e);
        }
    }
}
