package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementDataLibrary extends Library {
	int _ByvRAbHryHqYSeqx1wJUhKntGqusEhvyd(Object first, Object second, Object third, Object fourth);

	/**
	 * Reading this field triggers load(), so the native library is present whenever it reads true.
	 */
	boolean loaded = load();

	// Loads the native library; the returned proxy is not kept.
	static boolean load() {
		EngagementDataLibrary loadedData = Native.loadLibrary("b0c680", EngagementDataLibrary.class);
		return true;
	}
}
