// Stand-in for Flutter's DartExecutor: the messenger between native code and Dart. It keeps each
// channel's handler, delivers a call from Dart to it (callFromDart) and records what native code
// sends to Dart (sentToDart), which is all the start and the tests need of Dart's side.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** Each call native code sent to Dart, in order, as {channel, MethodCall}. */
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
    public void send(String channel, MethodCall call) {
        sentToDart.add(new Object[] {channel, call});
    }

    /**
     * Delivers a call from Dart; a channel without a handler answers notImplemented, and an
     * exception in the handler comes back as error "error", as Flutter's MethodChannel does.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), null);
        }
        return reply;
    }

    /** What Dart receives for one call: the first answer the handler gave. */
    public static final class Reply implements MethodChannel.Result {
        /** "success", "error", "notImplemented", or null while unanswered. */
        public String kind;
        public Object value;
        public String errorCode;
        public String errorMessage;

        private boolean answer(String kind) {
            if (this.kind != null) throw new IllegalStateException("Reply already submitted");
            this.kind = kind;
            return true;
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
