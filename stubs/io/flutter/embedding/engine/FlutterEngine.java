/*
 * Stand-in for the Flutter engine (a host program that is not rebuilt here): it holds the context and
 * the binary messenger that platform channels are registered on.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final Context context;
    private final BinaryMessenger messenger = new BinaryMessenger() {
    };

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }
}
