package app.videoview

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Factory for creating [VideoPlayerView] instances.
 *
 * - `viewId` identifies the platform view created by Flutter.
 * - It does not hold references to the views it creates.
 */
internal class NativeVideoViewFactory(
    private val messenger: BinaryMessenger
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * args are ignored, and each call builds a new view keyed only by viewId. A null context
     * throws from the non-null assertion.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        return VideoPlayerView(
            context = context!!,
            messenger = messenger,
            viewId = viewId
        )
    }
}
