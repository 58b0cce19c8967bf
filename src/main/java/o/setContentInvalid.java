package o;

/**
 * The result of starting an engagement session (EngagementController.startEngagement,
 * DdlInspectorSdk.connect): the session that the chosen transport serves.
 */
public interface setContentInvalid {
}
