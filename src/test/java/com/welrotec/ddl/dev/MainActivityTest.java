package com.welrotec.ddl.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static boolean secure(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** The provider install reports on a background task: wait, bounded, until it has shown its dialogs. */
    private static int dialogsShownAfterInstall(int atLeast) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowDialog.getShownDialogs().size() < atLeast; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void integrityCheckInAttachBaseContextFailsOnHiddenNames() {
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(MainActivity.class).create());
        boolean fromCheck = false;
        for (StackTraceElement frame : failure.getStackTrace()) {
            fromCheck |= frame.getClassName().equals(MainActivity.class.getName())
                    && frame.getMethodName().equals("attachBaseContext");
        }
        assertTrue(fromCheck);
    }

    @Test
    @Config(shadows = HostAfterIntegrityCheck.class)
    public void flagSecureIsClearedWhileShownAndSetOnPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        controller.create();
        assertTrue("configureFlutterEngine clears FLAG_SECURE", !secure(activity));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        controller.start().resume();
        assertTrue("onResume clears FLAG_SECURE", !secure(activity));
        controller.pause();
        assertTrue("onPause sets FLAG_SECURE", secure(activity));
    }

    @Test
    @Config(shadows = HostAfterIntegrityCheck.class)
    public void providerInstallFailsWithoutPlayServicesAndShowsItsErrorDialog() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, dialogsShownAfterInstall(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("Play services error dialog", dialog);
        assertTrue(dialog.isShowing());
        controller.get().finish();
    }

    @Test
    @Config(shadows = HostAfterIntegrityCheck.class)
    public void resultOfTheErrorDialogRetriesTheInstallOnPostResume() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, dialogsShownAfterInstall(1));
        // Request code 1 marks the retry, then hands on to a hidden handler that the stand-in runtime can't resolve.
        assertThrows(ClassNotFoundException.class, () -> controller.get().onActivityResult(1, 0, null));
        controller.start().resume().postResume();
        assertEquals("the retried install failed and showed its dialog again", 2, dialogsShownAfterInstall(2));
    }

    @Test
    @Config(shadows = HostAfterIntegrityCheck.class)
    public void unresolvableErrorBuildsTheFallbackAlertThroughAHiddenListener() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        int before = dialogsShownAfterInstall(1);
        assertThrows(ClassNotFoundException.class, () -> activity.onProviderInstallFailed(8, null));
        assertEquals("no dialog is shown before the listener exists", before, ShadowDialog.getShownDialogs().size());
    }
}
