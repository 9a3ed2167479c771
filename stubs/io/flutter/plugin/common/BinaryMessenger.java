// Stand-in for Flutter's BinaryMessenger: method calls pass as objects, with no codec in between.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Keeps the handler that answers Dart's calls on this channel (null removes it). */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Keeps the handler that starts and stops the event stream Dart listens to on this channel. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** Takes a call that native code sends to Dart on this channel. */
    void send(String channel, MethodCall call);
}
