/*
 * Checks which thread runs posted work, and how GeneralException turns error codes into messages.
 * Dispatcher.post runs work on the thread named SdkThread. A CallbackThread runs its work on a
 * thread carrying the name it was given, and it must be started before posting and quit at the
 * end. A latch that counts two arrivals joins both threads before any thread name is compared.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void callbacksRunOnTheirThreads() throws Exception {
        AtomicReference<String> sdkThread = new AtomicReference<>();
        AtomicReference<String> inline = new AtomicReference<>();
        // Two count-downs are expected, one from the SdkThread task and one from the callback
        // thread; the await below fails the test after five seconds if either never runs.
        CountDownLatch done = new CountDownLatch(2);
        Dispatcher.post(() -> {
            sdkThread.set(Thread.currentThread().getName());
            // posted from the worker itself: runs at once, on the same thread
            Dispatcher.post(() -> inline.set(Thread.currentThread().getName()));
            done.countDown();
        });
        CallbackThread callbacks = new CallbackThread("callbacks");
        // start must come before post so that the thread is running to take the task.
        callbacks.start();
        AtomicReference<String> callbackThread = new AtomicReference<>();
        callbacks.post(() -> {
            callbackThread.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("SdkThread", sdkThread.get());
        assertEquals("SdkThread", inline.get());
        assertEquals("callbacks", callbackThread.get());
        callbacks.quit();
    }

    @Test
    public void createForCodeMapsItsCodes() {
        // The codes -14 and -10 come back as their digits without the sign, while 5 falls back to
        // the "Unknown error (n)" form.
        assertEquals("14", GeneralException.createForCode(-14).getMessage());
        assertEquals("10", GeneralException.createForCode(-10).getMessage());
        assertEquals("Unknown error (5)", GeneralException.createForCode(5).getMessage());
    }
}
