/*
 * Loads the named native library through JNA into a static proxy exposing one five-argument
 * function that returns an int.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface EngagementNfcLibrary extends Library {
	EngagementNfcLibrary instance = Native.loadLibrary("b0c680", EngagementNfcLibrary.class);

	int _XFAjitb3XDi(Object first, Object second, Object third, Object fourth, Object fifth);
}
