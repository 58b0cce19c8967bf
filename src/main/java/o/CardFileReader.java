/*
 * Reads a loaded card file buffer into a String and wraps any IOException from loading or copying
 * in a GeneralException.
 */
package o;

import com.welrotec.ddl.sdk.common.exceptions.GeneralException;

import java.io.IOException;

public final class CardFileReader {
    public static String readContent() throws GeneralException {
        String content;
        CardFileBuffer buffer = new CardFileBuffer();

        try {
            buffer.load();
            int length = buffer.getLength();
            // Copies exactly getLength() bytes starting at offset zero; new String decodes them
            // with the platform default charset.
            byte[] byteArray = buffer.getPointer().getByteArray(0L, length);
            content = new String(byteArray);
        } catch (IOException e) {
            throw new GeneralException(e);
        }
        int i = 98 % 128;

        return content;
    }
}
