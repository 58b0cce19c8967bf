package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementBleLibrary extends Library {
	/**
	 * JNA binds this method to the native export with exactly this name, so renaming it breaks the
	 * call.
	 */
	int _DfiS11N2RFUeTSkgMF3vppHgQkE2z9ZqXZc5eMBnwdhU(Object first, Object second, Object third, Object fourth,
			Object fifth, Object sixth);

	/**
	 * The value comes from a method call, so the first read runs load(); it is always true once
	 * read.
	 */
	boolean loaded = load();

	// Loads the native library; the returned proxy is not kept.
	static boolean load() {
		EngagementBleLibrary loadedBle = Native.loadLibrary("b0c680", EngagementBleLibrary.class);
		return true;
	}
}
