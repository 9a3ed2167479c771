// Stand-in for Flutter's PlatformViewsController: keeps the registry of view factories and creates
// and disposes platform views by type and id when Dart asks for them on "flutter/platform_views"
// ("create" with id and viewType, "dispose" with the id), as the engine does.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private Context context;

    public PlatformViewsController(BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            if (call.method.equals("create")) {
                createView(call.argument("viewType"), call.<Integer>argument("id"), call.argument("params"));
                result.success(null);
            } else if (call.method.equals("dispose")) {
                disposeView((Integer) call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    public void attach(Context context) {
        this.context = context;
    }

    /** Lets go of the activity, as Flutter does when the activity is destroyed. */
    public void detach() {
        context = null;
    }

    private void createView(String viewType, int viewId, Object args) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        if (views.containsKey(viewId)) throw new IllegalStateException("Trying to create an already created platform view, view id: " + viewId);
        views.put(viewId, factory.create(context, viewId, args));
    }

    private void disposeView(int viewId) {
        PlatformView view = views.remove(viewId);
        if (view != null) view.dispose();
    }
}
