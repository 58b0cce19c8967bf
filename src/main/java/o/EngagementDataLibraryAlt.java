/*
 * Loads the named native library once through JNA and exposes its four-argument int function
 * through a static proxy.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementDataLibraryAlt extends Library {
	EngagementDataLibraryAlt instance = Native.loadLibrary("b0c680", EngagementDataLibraryAlt.class);

	int _DfiS11N2RFUShKNu8jTe5hSQbXHDyW4A2q6W4wNwRNQ1(Object first, Object second, Object third, Object fourth);
}
