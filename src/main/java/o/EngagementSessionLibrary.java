/*
 * Loads the named native library through JNA when the interface initializes, exposing one
 * nine-argument function that returns an int.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementSessionLibrary extends Library {
	EngagementSessionLibrary instance = Native.loadLibrary("b0c680", EngagementSessionLibrary.class);

	int _NAdjNh4U6N2McBjBCPQbpq(Object first, Object second, Object third, Object fourth, Object fifth,
			Object sixth, Object seventh, Object eighth, Object ninth);
}
