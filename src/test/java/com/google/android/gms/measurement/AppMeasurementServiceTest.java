package com.google.android.gms.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppMeasurementServiceTest {

    /** Starting the service attaches it first: attachBaseContext's check resolves a hidden class and fails there. */
    @Test
    public void startStopsAtTheCheckInAttachBaseContext() {
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> Robolectric.buildService(AppMeasurementService.class).create());
        assertEquals(RuntimeException.class, failure.getClass());
        assertEquals("attachBaseContext", failure.getStackTrace()[0].getMethodName());
    }

    /** onCreate (on a service not attached) stops sooner: its first step decodes a hidden class name. */
    @Test
    public void onCreateStopsAtItsFirstHiddenName() {
        assertThrows(ClassNotFoundException.class, () -> new AppMeasurementService().onCreate());
    }
}
