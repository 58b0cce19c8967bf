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
     * Gets the session.
     *
     * @return the session
     */
	public final SessionIds getSession() {
        return ids;
    }
}
