// Stand-in for Flutter's embedding (the engine can't run here): an Activity that builds a
// FlutterEngine stand-in in onCreate and hands it to configureFlutterEngine, as the real one does.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getPlatformViewsController().attach(this);
        configureFlutterEngine(flutterEngine);
    }

    /** Where the app registers its plugins and channels; this activity has none of its own. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** Public here (protected in Flutter) so that the start can play Dart's side on it. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            flutterEngine.getPlatformViewsController().detach();
        }
        super.onDestroy();
    }
}
