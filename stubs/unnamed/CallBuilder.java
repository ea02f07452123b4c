// Stand-in for a renamed Play services / Firebase internal (CallBuilder); only the members the code calls.
package unnamed;

// A remote call's description: the action to run (a Play services API call), or, for Firestore, the
// database id and optional header providers. build() gives the finished description.
public class CallBuilder {
    public CallBuilder build() {
        return this;
    }
    public static CallBuilder builder() {
        return new CallBuilder();
    }
    public static final String CLIENT_HEADER = "x-goog-api-client";
    public static final String CLIENT_VERSION = "gl-java/";
    public static final String DATABASE_HEADER = "google-cloud-resource-prefix";
    public static final String REQUEST_PARAMS_HEADER = "x-goog-request-params";
    public ConfigCall action;
    public Object databaseId;
    public OptionalHeaders optional;
}
