/*
 * Stand-in for Flutter's EventChannel (the Flutter engine is a host program that is not rebuilt here):
 * a named channel on a messenger whose StreamHandler is told when Dart listens, and whose EventSink
 * carries events and errors back to Dart.
 */
package io.flutter.plugin.common;

public class EventChannel {
    private StreamHandler handler;

    public EventChannel(BinaryMessenger messenger, String name) {
    }

    public EventChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec) {
    }

    public void setStreamHandler(StreamHandler handler) {
        this.handler = handler;
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
