// Stand-in for Flutter's DartExecutor: the messenger between native code and Dart. It keeps each
// channel's handler, delivers a call from Dart to it (callFromDart: on an event channel "listen"
// and "cancel", as Dart's streams send them) and records what native code sends to Dart
// (sentToDart: method calls and stream events), which is all the start and the tests need of
// Dart's side.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    /**
     * Each message native code sent to Dart, in order, as {channel, message}: a MethodCall, a
     * stream event, "error(code, message)" for a stream error, or "endOfStream".
     */
    public final List<Object[]> sentToDart = new ArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call) {
        sentToDart.add(new Object[] {channel, call});
    }

    /** What native code sent to Dart on one channel, in order. */
    public List<Object> sentOn(String channel) {
        List<Object> messages = new ArrayList<>();
        for (Object[] sent : sentToDart) {
            if (sent[0].equals(channel)) messages.add(sent[1]);
        }
        return messages;
    }

    /**
     * Delivers a call from Dart; a channel without a handler answers notImplemented, and an
     * exception in the handler comes back as error "error", as Flutter's MethodChannel does.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        EventChannel.StreamHandler streamHandler = streamHandlers.get(channel);
        try {
            if (handler != null) {
                handler.onMethodCall(new MethodCall(method, arguments), reply);
            } else if (streamHandler != null && method.equals("listen")) {
                streamHandler.onListen(arguments, new Sink(channel));
                reply.success(null);
            } else if (streamHandler != null && method.equals("cancel")) {
                streamHandler.onCancel(arguments);
                reply.success(null);
            } else {
                reply.notImplemented();
            }
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), null);
        }
        return reply;
    }

    private final class Sink implements EventChannel.EventSink {
        private final String channel;

        Sink(String channel) {
            this.channel = channel;
        }

        @Override
        public void success(Object event) {
            sentToDart.add(new Object[] {channel, event});
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            sentToDart.add(new Object[] {channel, "error(" + errorCode + ", " + errorMessage + ")"});
        }

        @Override
        public void endOfStream() {
            sentToDart.add(new Object[] {channel, "endOfStream"});
        }
    }

    /** What Dart receives for one call: the first answer the handler gave. */
    public static final class Reply implements MethodChannel.Result {
        /** "success", "error", "notImplemented", or null while unanswered. */
        public String kind;
        public Object value;
        public String errorCode;
        public String errorMessage;

        private void answer(String kind) {
            if (this.kind != null) throw new IllegalStateException("Reply already submitted");
            this.kind = kind;
        }

        @Override
        public void success(Object result) {
            answer("success");
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer("error");
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public void notImplemented() {
            answer("notImplemented");
        }

        @Override
        public String toString() {
            if ("success".equals(kind)) return "success(" + value + ")";
            if ("error".equals(kind)) return "error(" + errorCode + ", " + errorMessage + ")";
            return String.valueOf(kind);
        }
    }
}
