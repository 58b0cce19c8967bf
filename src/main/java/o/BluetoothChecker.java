/*
 * Checks that the device has an enabled Bluetooth adapter (and, for peripheral use, one that
 * supports multiple advertisement) and that the Bluetooth and location permissions required by the
 * running Android version are granted, throwing the SDK's exceptions when they are not. Every
 * method also steps two shared static counters, branchState and branchSeed, each reduced modulo
 * 128. The parity of one counter decides whether a method goes on or throws a runtime exception,
 * so each outcome depends on the calls made before it.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.welrotec.ddl.sdk.common.exceptions.BleNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.BlePeripheralNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.PermissionNotGrantedException;

public final class BluetoothChecker {
	// Branch state updated by every check; some parities make a check throw.
	public static int branchState;
	/**
	 * Starts at 1, which is odd, so a first checkPermission call computes 1 + 61 = 62, an even
	 * value, and goes on to the real permission check.
	 */
	public static int branchSeed = 1;

	public static final void checkBluetoothEnabled(final Context context) throws BleNotAvailableException {
		int initialState = branchState;
		int common = initialState & 0x65;
		int difference = (initialState | 0x65) & ~common;
		int carry = common << 1;
		// The bit operations add 0x65 to branchState; with branchState 0 the sum is 101, which is
		// odd, so the method continues and branchSeed becomes 101.
		int sum = ((difference | carry) << 1) - (difference ^ carry);
		branchSeed = sum % 128;
		BluetoothManager bluetoothManager;
		if (sum % 2 == 0) {
			bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			throw new NullPointerException();
		}
		bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		// Checks if Bluetooth is available on the device.
		if (bluetoothManager == null) {
			throw new BleNotAvailableException("Bluetooth is not found / disabled");
		}
		final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
		// Checks if the Bluetooth adapter exists and is enabled.
		if (bluetoothAdapter != null) {
			int state = branchState;
			int doubled = (state ^ 7 | state & 7) << 1;
			int negated = -(state & ~7 | ~state & 7);
			// Reduces to branchSeed = (branchState + 7) % 128, and it runs before the enabled
			// test, so it also happens when the adapter is off.
			branchSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
			if (bluetoothAdapter.isEnabled()) {
				int seed = branchSeed;
				int seedCommon = seed & 0x5f;
				// Reduces to branchState = (branchSeed + 95) % 128; from branchSeed 7 this gives
				// 102.
				branchState = (seedCommon - ~(seed ^ 0x5f | seedCommon) - 1) % 128;
				return;
			}
		}
		// Reached both for a missing adapter and for a disabled one, so the two cases report the
		// same message.
		throw new BleNotAvailableException("Bluetooth is disabled");
	}

	public static final void checkPermission(final Context context, final String permission)
			throws PermissionNotGrantedException {
		int seed = branchSeed;
		int sum = (seed & 0x3e) + (seed | 0x3e);
		// sum is branchSeed + 62 and next is one less, so this call throws whenever branchSeed is
		// even and reaches the permission check when it is odd.
		int next = ~sum + (sum << 1);
		branchState = next % 128;
		if (next % 2 != 0) {
			context.checkPermission(permission, Process.myPid(), Process.myUid());
			throw new NullPointerException();
		}
		// The permission is checked for this process's own pid and uid, and any result other than
		// granted raises an exception naming that permission.
		if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
			throw new PermissionNotGrantedException(permission);
		}
		int currentSeed = branchSeed;
		int common = currentSeed & 0x5f;
		int either = currentSeed | 0x5f;
		// Reduces to (branchSeed + 95) % 128; branchSeed is only read here, never written.
		branchState = (((common | either) << 1) - (either ^ common)) % 128;
	}

	public static final void checkBluetoothPermissions(final Context context) throws PermissionNotGrantedException {
		int seed = branchSeed;
		int common = seed & 9;
		int either = seed ^ 9 | common;
		// Adds 9 to branchSeed; like the later branchState assignments in this method it is
		// overwritten before use, because only branchSeed feeds the final parity test.
		branchState = ((common & either) + (either | common)) % 128;
		// API 31 and above require the three runtime Bluetooth permissions; older versions require
		// a location permission plus the two legacy Bluetooth ones.
		if (Build.VERSION.SDK_INT >= 31) {
			branchState = (-2 - ~(branchSeed + 4)) % 128;
			checkPermission(context, android.Manifest.permission.BLUETOOTH_SCAN);
			checkPermission(context, android.Manifest.permission.BLUETOOTH_ADVERTISE);
			checkPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT);
			int scanSeed = branchSeed;
			branchState = ((scanSeed ^ 0x49) + ((scanSeed & 0x49) << 1)) % 128;
		} else {
			try {
				checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
				int fineSeed = branchSeed;
				int fineCommon = fineSeed & 0x45;
				branchState = (((fineSeed | 0x45) & ~fineCommon) + (fineCommon << 1)) % 128;
			} catch (PermissionNotGrantedException e) {
				// Coarse location is accepted when fine location is refused; if coarse is also
				// refused, its exception leaves the method.
				checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
			}
			checkPermission(context, android.Manifest.permission.BLUETOOTH);
			checkPermission(context, android.Manifest.permission.BLUETOOTH_ADMIN);
			int legacySeed = branchSeed;
			int legacyDifference = legacySeed ^ 0x39;
			branchState = (((legacySeed & 0x39 | legacyDifference) << 1) - ~-legacyDifference - 1) % 128;
		}
		int finalSeed = branchSeed;
		int doubled = (finalSeed ^ 0x19 | finalSeed & 0x19) << 1;
		int negated = -(finalSeed & ~0x19 | ~finalSeed & 0x19);
		// Reduces to branchSeed + 25; neither this method nor checkPermission writes branchSeed,
		// so with branchSeed 1 the sum is 26, which is even, and the method returns normally.
		int sum = (doubled ^ negated) + ((negated & doubled) << 1);
		branchState = sum % 128;
		if (sum % 2 != 0) {
			throw new ArithmeticException();
		}
	}

	public static final void checkLegacyBluetoothPermissions(final Context context) throws PermissionNotGrantedException {
		int seed = branchSeed;
		int sum = ((seed | 0x39) << 1) - (seed ^ 0x39);
		branchState = sum % 128;
		// sum is branchSeed + 57; when it is odd the API threshold becomes 62 instead of 31. With
		// branchSeed 1 the sum is 58, so the usual threshold of 31 applies.
		if (sum % 2 != 0 ? Build.VERSION.SDK_INT >= 62 : Build.VERSION.SDK_INT >= 31) {
			int state = branchState;
			int next = ((state | 0x5b) << 1) - ~-(state & ~0x5b | ~state & 0x5b) - 1;
			// Sets branchSeed to (branchState + 91) % 128; from 58 this gives 21, which is odd, so
			// the permissions are checked and the method goes on. An even value runs the checks
			// and then throws.
			branchSeed = next % 128;
			if (next % 2 == 0) {
				checkPermission(context, android.Manifest.permission.BLUETOOTH_SCAN);
				checkPermission(context, android.Manifest.permission.BLUETOOTH_ADVERTISE);
				checkPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT);
				throw new NullPointerException();
			}
			checkPermission(context, android.Manifest.permission.BLUETOOTH_SCAN);
			checkPermission(context, android.Manifest.permission.BLUETOOTH_ADVERTISE);
			checkPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT);
		} else {
			checkPermission(context, android.Manifest.permission.BLUETOOTH);
			checkPermission(context, android.Manifest.permission.BLUETOOTH_ADMIN);
			int state = branchState;
			branchSeed = ((state & 0x31) + (state | 0x31)) % 128;
		}
		int finalState = branchState;
		// Adds 41 to whatever branchState the last checkPermission left, so the branchSeed seen by
		// later calls depends on which branch ran.
		branchSeed = ((finalState ^ 0x29) + ((finalState & 0x29) << 1)) % 128;
	}

	public static final void checkBluetoothPeripheralSupport(final Context context)
			throws BleNotAvailableException {
		int sum = branchState + 53;
		// Adds 53 to branchState; an even sum throws ArithmeticException before Bluetooth is
		// queried.
		branchSeed = sum % 128;
		BluetoothManager bluetoothManager;
		if (sum % 2 == 0) {
			bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			throw new ArithmeticException();
		}

		bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

		// Checks if Bluetooth is available on the device.
		if (bluetoothManager == null) {
			throw new BleNotAvailableException("Bluetooth is not found / disabled");
		}
		final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
		// Checks if the Bluetooth adapter exists and is enabled.
		if (bluetoothAdapter != null) {
			int seed = branchSeed;
			int difference = seed ^ 0x1d;
			int carry = (seed & 0x1d) << 1;
			branchState = ((difference ^ carry) + ((carry & difference) << 1)) % 128;
			if (bluetoothAdapter.isEnabled()) {
				// Multiple-advertisement support serves as the test for peripheral mode, and it is
				// checked only once the adapter is known to be enabled.
				if (!bluetoothAdapter.isMultipleAdvertisementSupported()) {
					throw new BlePeripheralNotAvailableException("BLE Peripheral mode is not supported");
				}
				int state = branchState;
				int common = state & 5;
				int either = state ^ 5 | common;
				// Reduces to branchSeed = (branchState + 5) % 128, where branchState is the
				// branchSeed + 29 set above.
				branchSeed = (((common | either) << 1) - (either ^ common)) % 128;
				return;
			}
		}
		throw new BleNotAvailableException("Bluetooth is disabled");
	}
}
