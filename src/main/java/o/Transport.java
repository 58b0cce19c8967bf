package o;

/**
 * A reader-side transfer link created for the engagement's transfer method: open starts it,
 * sendRequest sends the session's request once the link is ready, sendSessionEnd ends the session.
 */
public interface Transport {
    void open();

    void sendRequest();

    void sendSessionEnd();
}
