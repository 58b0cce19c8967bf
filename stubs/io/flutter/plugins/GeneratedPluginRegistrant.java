/*
 * Stand-in for the registrant that Flutter's tool generates (the Flutter engine is a host program that is
 * not rebuilt here). The project ships no Flutter plugin source, so there is nothing to register.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
