// Stand-in for a renamed Play services / Firebase internal (OptionalHeaders); only the members the code calls.
package unnamed;

// Firestore's optional request headers: app id, heartbeat and platform user agent, and the providers
// they are read from (held by a call's CallBuilder.optional).
public class OptionalHeaders {
    public static final String APP_ID_HEADER = "x-firebase-gmpid";
    public static final String HEARTBEAT_HEADER = "x-firebase-client-log-type";
    public static final String USER_AGENT_HEADER = "x-firebase-client";
    public ComponentProvider userAgent;
    public ComponentProvider heartbeat;
    public FirebaseOptionsRef appIdentity;

    // The app's Firebase id as the header sends it.
    public static class FirebaseOptionsRef {
        public String appId;
    }
}
