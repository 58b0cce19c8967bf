package o;

/**
 * Options of an engagement session (EngagementController.startEngagement, DdlInspectorSdk.connect): the
 * session keeps them for its transport; no option is read by the code in this tree.
 */
public class getCertificateChecking {
}
