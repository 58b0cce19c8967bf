package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DelegatingTypeAdapter with FieldNameTable as its o.JsonIntWriter. */
@RunWith(RobolectricTestRunner.class)
public class GsonAdaptersTest {
    private final DelegatingTypeAdapter adapter = new DelegatingTypeAdapter(new Gson(), reader -> -1, new FieldNameTable());

    @Test
    public void adapterCarriesNullBothWaysAndTableWritesNames() throws IOException {
        assertEquals("null", adapter.toJson(null));
        assertNull(adapter.fromJson("null"));

        StringWriter text = new StringWriter();
        JsonWriter writer = new JsonWriter(text);
        writer.beginObject();
        new FieldNameTable().write(writer, 5);
        writer.value(7).endObject().close();
        assertEquals(true, text.toString().endsWith(":7}"));
    }

    @Test
    public void valuesGoThroughHiddenMembersThatStayUnresolved() {
        assertThrows(ClassNotFoundException.class, () -> adapter.toJson(new Object()));
        assertThrows(ClassNotFoundException.class, () -> adapter.fromJson("{\"a\":1}"));
    }
}
