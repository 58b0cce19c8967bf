package o;

/**
 * A reader-side channel to a card: open connects it and starts the exchange, cancel aborts it,
 * close releases the card and the adapter.
 */
public interface ReaderChannel {
    void open();

    void cancel();

    void close();
}
