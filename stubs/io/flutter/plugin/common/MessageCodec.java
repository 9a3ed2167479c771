// Stand-in for Flutter's MessageCodec: with no engine, messages pass as objects and are not encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
