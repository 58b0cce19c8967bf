package o;

/**
 * Base type of the messages a session reads (NfcMessage narrows it); it declares no members.
 */
public interface MessageBase {
}
