/*
 * Declares a JNA binding to a native library; loading happens once, when the interface's static
 * field `loaded` is first initialized.
 */
package core;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeFunctions extends Library
{
	final static boolean loaded = loadNative();

	int _8yWjdjdKK5Gf1haUkyCutMRi6UjokxkQ3(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);

	static boolean loadNative()
	{
		// Native.loadLibrary throws if the library cannot be loaded, so `loaded` is only ever
		// true; the returned binding object is discarded.
		NativeFunctions gvc = Native.loadLibrary("b0c680",
				NativeFunctions.class);
		return true;
	}
}
