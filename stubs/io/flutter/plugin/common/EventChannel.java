/*
 * Stand-in for Flutter's EventChannel (the Flutter engine is a host program that is not rebuilt here):
 * a named channel on a messenger whose StreamHandler is told when Dart listens, and whose EventSink
 * carries events, errors and the end of the stream back to Dart.
 */
package io.flutter.plugin.common;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec;
    private StreamHandler handler;

    public EventChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public EventChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        this.handler = handler;
    }

    public StreamHandler getStreamHandler() {
        return handler;
    }

    public String getName() {
        return name;
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
