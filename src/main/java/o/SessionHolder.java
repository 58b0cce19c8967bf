package o;

/**
 * Holds the session ids given at construction; they cannot change.
 */
public class SessionHolder {

	private final SessionIds ids;

	public SessionHolder(SessionIds ids) {
		this.ids = ids;
	}

	/**
     * Gets ids.
     *
     * @return the ids
     */
	public final SessionIds getIds() {
        return ids;
    }
}
