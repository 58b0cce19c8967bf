package o;

/**
 * Holds the session ids given at construction; they cannot change.
 */
public class SessionHolder {

	private final SessionIds session;

	public SessionHolder(SessionIds session) {
		this.session = session;
	}

	/**
     * Gets the session.
     *
     * @return the session
     */
	public final SessionIds getSession() {
        return session;
    }
}
