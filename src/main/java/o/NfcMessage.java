package o;

/**
 * Marker type that adds no members to MessageBase.
 */
public interface NfcMessage extends MessageBase {
}
