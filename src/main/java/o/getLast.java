package o;

/**
 * The engagement a session is started from (EngagementController.startEngagement's request, the first
 * argument of DdlInspectorSdk.connect). CipherOutputStream tells whether the holder's device made it (a parsed
 * device engagement) rather than this reader (an engagement built with EngagementBuilder); connect takes the
 * opposite BLE role in the two cases.
 */
public interface getLast {
    boolean CipherOutputStream();
}
