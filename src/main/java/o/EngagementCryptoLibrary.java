/*
 * Binds the named native library through JNA into a static proxy whose single seven-argument
 * function returns an int.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementCryptoLibrary extends Library {
	EngagementCryptoLibrary instance = Native.loadLibrary("b0c680", EngagementCryptoLibrary.class);

	int _8yWjdjdKK5GV1aHwqLZSdodNpjDjq284W(Object first, Object second, Object third, Object fourth, Object fifth,
			Object sixth, Object seventh);
}
