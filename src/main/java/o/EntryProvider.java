package o;

/**
 * Interface used to get an entry.
 */
public interface EntryProvider {
	/**
	 * Gets entry.
	 *
	 * @return the entry
	 */
	DataEntry getEntry();
}
