package com.google.firebase;

import static org.junit.Assert.assertThrows;

import com.google.firebase.installations.InstallationsKt;
import com.google.firebase.ktx.FirebaseCommonKtxRegistrar;
import com.google.firebase.sessions.SessionLifecycleServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseKotlinFilesTest {

    /** The registrar builds its first component, then its check resolves a hidden class: ClassNotFoundException. */
    @Test
    public void registrarStopsAtItsCheck() {
        assertThrows(ClassNotFoundException.class, () -> new FirebaseCommonKtxRegistrar().getComponents());
    }

    /**
     * Each accessor checks its arguments before it hands on to FirebaseInstallations: with no FirebaseApp, the hand-on
     * would throw IllegalStateException, so ClassNotFoundException shows the check stops it first.
     */
    @Test
    public void installationsAccessorsStopAtTheirCheckBeforeHandingOn() {
        assertThrows(ClassNotFoundException.class, () -> InstallationsKt.getInstallations(Firebase.INSTANCE));
        assertThrows(ClassNotFoundException.class,
                () -> com.google.firebase.installations.ktx.InstallationsKt.getInstallations(com.google.firebase.ktx.Firebase.INSTANCE));
    }

    /** The binder is fetched from the default app, then checked before it is returned. */
    @Test
    public void sessionBinderStopsAtItsCheckAfterTheLookup() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build());
        assertThrows(ClassNotFoundException.class, () -> SessionLifecycleServiceBinder.Companion.getInstance());
    }
}
