package app.videoview

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Flutter plugin entrypoint for `native_video_view`.
 *
 * Registers the platform view factory that Flutter uses to create [VideoPlayerView] instances.
 * `flutterPluginBinding` is only used locally inside `onAttachedToEngine`.
 */
class NativeVideoPlugin : FlutterPlugin {
    /**
     * This view type string must match the one the Dart side uses when it creates the platform
     * view.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        flutterPluginBinding
            .platformViewRegistry
            .registerViewFactory(
                "native_video_view",
                NativeVideoViewFactory(flutterPluginBinding.binaryMessenger)
            )
    }

    /**
     * There is nothing to release because no reference to the factory is kept here.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
