package o;

import android.app.Activity;

import com.welrotec.ddl.sdk.common.exceptions.BleNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.GeneralException;
import com.welrotec.ddl.sdk.common.exceptions.InvalidEngagementDataException;
import com.welrotec.ddl.sdk.common.exceptions.NfcNotAvailableException;
import com.welrotec.ddl.sdk.common.exceptions.PermissionNotGrantedException;
import com.welrotec.ddl.sdk.common.exceptions.WiFiAwareNotAvailableException;

/**
 * This class contains the main object instance used to start an engagement.
 */
public final class EngagementController {
	/**
	 * branchSeed starts odd. getInstance and startEngagement keep it odd and keep branchState
	 * even, so neither parity throw fires from these calls alone.
	 */
	public static int branchSeed = 1;
	public static int branchState;

	/**
	 * Gets the singleton instance of the engagement controller.
	 *
	 * @return engagement controller
	 */
	public static EngagementController getInstance() {
		int seed = branchSeed;
		// sum = branchSeed + 59. The first call gives 60, which is even, so it proceeds.
		int sum = (seed & 0x3b) + (seed | 0x3b);
		branchState = sum % 128;
		if (sum % 2 != 0) {
			throw new ArithmeticException();
		}
		if (instance == null) {
			instance = new EngagementController();
			int state = branchState;
			// This value is overwritten below, where branchSeed becomes branchState + 3, for
			// example 63 after the first call.
			branchSeed = ((state & 0x29) + (state | 0x29)) % 128;
		}

		branchSeed = (branchState + 3) % 128;
		return instance;
	}

	/**
	 * Starts an engagement session.
	 *
	 * @param activity current activity
	 * @param request  engagement request
	 * @param listener engagement listener
	 * @param options  engagement options
	 * @return result returned by the engagement session manager
	 * @throws BleNotAvailableException       thrown when Bluetooth Low Energy
	 *                                        is needed but not available
	 * @throws GeneralException               thrown for a general error
	 * @throws InvalidEngagementDataException thrown when engagement data is
	 *                                        not valid
	 * @throws NfcNotAvailableException       thrown when NFC is needed but
	 *                                        not available
	 * @throws PermissionNotGrantedException  thrown when a required permission
	 *                                        is not granted
	 * @throws WiFiAwareNotAvailableException thrown when WiFi Aware is
	 *                                        needed but not available
	 */
	public final setContentInvalid startEngagement(final Activity activity, final getLast request, final MediumDateFormat listener, final getCertificateChecking options)
			throws BleNotAvailableException, GeneralException, InvalidEngagementDataException, NfcNotAvailableException, PermissionNotGrantedException, WiFiAwareNotAvailableException {
		int state = branchState;
		int either = state | 0x6d;
		// next = branchState + 109. For example, a state of 60 gives 169, which leaves branchSeed
		// at 41.
		int next = (either << 1) - ~-(~(state & 0x6d) & either) - 1;
		branchSeed = next % 128;
		if (next % 2 == 0) {
			// In the throwing branch the session still connects before the exception.
			sdk.connect(activity, request, null, listener, options);
			throw new NullPointerException();
		}
		// The third connect argument is always null from this entry point.
		return sdk.connect(activity, request, null, listener, options);
	}

	private static EngagementController instance;
	/**
	 * This is fetched once per controller, when the singleton is constructed.
	 */
	public final DdlInspectorSdk sdk = DdlInspectorSdk.getInstance();

	private EngagementController() {
	}
}
