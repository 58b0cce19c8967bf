package com.welrotec.ddl.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: Robolectric hosts MainActivity as Android would and each lifecycle step prints what happened.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppStart {

    private static void say(String step, String what) {
        System.out.println("[start] " + step + ": " + what);
    }

    private static String secure(MainActivity activity) {
        boolean on = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        return on ? "FLAG_SECURE set" : "FLAG_SECURE cleared";
    }

    private static void awaitDialogs(int count) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowDialog.getShownDialogs().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String latestAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert == null) {
            return "no dialog";
        }
        return "dialog shown=" + alert.isShowing() + " message=\"" + shadowOf(alert).getMessage() + "\"";
    }

    @Test
    public void step1_attachBaseContext() {
        try {
            Robolectric.buildActivity(MainActivity.class).create();
            say("attachBaseContext", "integrity check passed");
        } catch (Throwable failure) {
            say("attachBaseContext", "integrity check failed (hidden tables are empty): " + failure);
        }
    }

    @Test
    @Config(shadows = HostAfterIntegrityCheck.class)
    public void step2_lifecycleBehindTheCheck() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        controller.create();
        say("onCreate -> configureFlutterEngine", secure(activity));
        awaitDialogs(1);
        say("onCreate -> ProviderInstaller", "install failed without Play services; " + latestAlert());
        controller.start().resume();
        say("onResume", secure(activity));
        controller.pause();
        say("onPause", secure(activity));
        try {
            activity.onActivityResult(1, 0, null);
            say("onActivityResult(1)", "handled");
        } catch (Throwable failure) {
            say("onActivityResult(1)", "retry marked, then the hidden handler failed: " + failure);
        }
        controller.resume().postResume();
        awaitDialogs(2);
        say("onPostResume", "provider install retried; dialogs shown so far: " + ShadowDialog.getShownDialogs().size());
        try {
            activity.onProviderInstallFailed(8, null);
            say("onProviderInstallFailed(8)", "fallback alert shown");
        } catch (Throwable failure) {
            say("onProviderInstallFailed(8)", "fallback AlertDialog's dismiss listener is a hidden class: " + failure);
        }
    }
}
