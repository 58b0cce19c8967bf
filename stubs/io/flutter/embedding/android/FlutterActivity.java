/*
 * Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is a host program that is not
 * rebuilt here): an Activity whose onCreate makes a FlutterEngine and hands it to configureFlutterEngine.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(new FlutterEngine(this));
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
