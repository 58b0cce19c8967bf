package mdoc;

/**
 * A request part that encodes itself to the bytes sent to the holder.
 */
public interface Encodable {
    byte[] toBytes();
}
