/*
 * Dart calls reach onMethodCall, which routes them to the player or answers them itself; setSource
 * builds a fresh ExoPlayer per source and draws it onto the single TextureView the platform view
 * returns. The Player.Listener callbacks turn the player's state changes and errors into events on
 * eventSink. sessionInfo is shared: setSource fills it from the call's arguments, and
 * onIsPlayingChanged updates and sends it. play, pause and seekTo do nothing before setSource or
 * after dispose.
 */
package app.videoview

import android.content.Context
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * The `native_video_view` platform view: an ExoPlayer on a TextureView, driven from Dart through
 * the method channel `native_video_view_<viewId>` (setSource, play, pause, seekTo, position,
 * dispose), with
 * its events on the event channel `native_video_view_events_<viewId>`, queued until Dart listens.
 */
internal class VideoPlayerView(
    private val context: Context,
    messenger: BinaryMessenger,
    viewId: Int,
) : PlatformView, Player.Listener {
    private val textureView = TextureView(context)
    private val methodChannel = MethodChannel(messenger, "native_video_view_$viewId")
    private val eventChannel = EventChannel(messenger, "native_video_view_events_$viewId")
    private val eventSink = QueueingEventSink()
    private var player: ExoPlayer? = null
    private var sessionInfo = MediaSessionInfo()
    /**
     * Reset by each setSource, so the initialized event with its duration goes out once per
     * source, at the first READY; later returns to READY after buffering or seeking send nothing.
     */
    private var initialized = false

    init {
        methodChannel.setMethodCallHandler(::onMethodCall)
        eventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) = eventSink.setSink(events)

            override fun onCancel(arguments: Any?) = eventSink.setSink(null)
        })
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Branches that fall through are answered with success(null) at the end; position and
        // unknown methods answer themselves and return, so no call is answered twice. A seekTo
        // without a position throws at the !!.
        when (call.method) {
            "setSource" -> setSource(call)
            "play" -> player?.play()
            "pause" -> player?.pause()
            "seekTo" -> player?.seekTo(call.argument<Number>("position")!!.toLong())
            "position" -> {
                // ExoPlayer's position in milliseconds, or null when no source has been set or the
                // view was disposed.
                result.success(player?.currentPosition)
                return
            }
            "dispose" -> dispose()
            else -> {
                result.notImplemented()
                return
            }
        }
        result.success(null)
    }

    /** A new source replaces the player; with a licence URL its items are decrypted through it. */
    private fun setSource(call: MethodCall) {
        // The previous player stops decoding into the texture before its replacement is attached.
        player?.release()
        initialized = false
        sessionInfo = MediaSessionInfo(
            id = call.argument("id"),
            name = call.argument("name"),
            type = call.argument("type"),
            token = call.argument("token"),
            live = call.argument<Boolean>("live") ?: false,
        )
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
        // Only with a licenseUrl: licences are then fetched over HTTP from that URL for the items
        // this factory makes.
        call.argument<String>("licenseUrl")?.let { licenseUrl ->
            val drmSessionManager = DefaultDrmSessionManager.Builder()
                .build(HttpMediaDrmCallback(licenseUrl, DefaultHttpDataSource.Factory()))
            mediaSourceFactory.setDrmSessionManagerProvider(SingleDrmSessionManagerProvider(drmSessionManager))
        }
        // Registering this as listener makes the callbacks below fire; prepare() starts loading,
        // but playback waits for a play call since playWhenReady is not set. A call without url
        // throws at the !!.
        player = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build().also {
            it.setVideoTextureView(textureView)
            it.addListener(this)
            it.setMediaItem(MediaItem.fromUri(call.argument<String>("url")!!))
            it.prepare()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY && !initialized) {
            initialized = true
            eventSink.success(mapOf("event" to "initialized", "duration" to player!!.duration))
        } else if (playbackState == Player.STATE_ENDED) {
            eventSink.success(mapOf("event" to "completed"))
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Updated before the map is built, so the mediaSession snapshot carries the new state.
        sessionInfo.playing = isPlaying
        eventSink.success(
            mapOf(
                "event" to "isPlayingStateUpdate",
                "isPlaying" to isPlaying,
                "mediaSession" to sessionInfo.run {
                    mapOf("id" to id, "name" to name, "type" to type, "token" to token, "live" to live, "playing" to playing)
                },
            )
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        eventSink.error("VideoError", "Video player had error $error", null)
    }

    override fun getView(): View = textureView

    override fun dispose() {
        player?.release()
        player = null
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
    }
}
