/*
 * Stand-in for the Flutter engine (a host program that is not rebuilt here): FlutterActivity makes one for
 * its context and hands it to configureFlutterEngine.
 */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    public FlutterEngine(Context context) {
    }
}
