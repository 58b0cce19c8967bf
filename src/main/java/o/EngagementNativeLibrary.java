/*
 * Loads the named native library through JNA and exposes one two-argument function that returns an
 * int.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementNativeLibrary extends Library {
	static EngagementNativeLibrary instance = Native.loadLibrary("b0c680",
			EngagementNativeLibrary.class);

	int _W44WRgJKcmc14MuBqzwqZa(Object first, Object second);
}
