/*
 * Compares CardFileReader.readContent with the text of stubs/native/card-file.txt, read relative
 * to the working directory, so the test must run from the directory where that path resolves.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class CardFileReaderTest {
    @Test
    public void readsTheCardFileTheNativeSideHolds() throws Exception {
        // The stand-in builds stubs/native/card-file.txt into libb0c680.
        String held = new String(Files.readAllBytes(Paths.get("stubs/native/card-file.txt")));
        assertEquals(held, CardFileReader.readContent());
    }
}
