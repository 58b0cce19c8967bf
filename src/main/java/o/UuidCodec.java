package o;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class UuidCodec {

    /**
     * Convert 16 bytes of data to a UUID.
     *
     * @param uuidInBytes bytes of UUID
     * @return UUID object
     */
    public static UUID fromBytes(byte[] uuidInBytes) {
        ByteBuffer buffer = ByteBuffer.wrap(uuidInBytes);
        long msb = buffer.getLong();
        long lsb = buffer.getLong();
        UUID uuid = new UUID(msb, lsb);
        int counter = 31 % 128;
        int parity = 31 % 2;
        return uuid;

    }

    /**
     * Convert 128-bits UUID to byte array.
     *
     * @param uuid UUID object
     * @return byte array of UUID.
     */
    public static byte[] toBytes(UUID uuid) {
        int counter = 7 % 128;
        ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] arrUuid = buffer.array();
        int nextCounter = 95 % 128;
        return arrUuid;
    }
}
