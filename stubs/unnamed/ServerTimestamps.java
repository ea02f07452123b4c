// Stand-in for Firestore's FieldValue sentinels (server timestamp, delete, increment, array union).
package unnamed;

public class ServerTimestamps {
    /**
     * Firestore names this FieldValue.serverTimestamp; here the name lacks that prefix.
     */
    public static final ServerTimestamps VALUE = new ServerTimestamps("serverTimestamp");
    public static final ServerTimestamps NOW = VALUE;
    public static final ServerTimestamps SERVER_TIMESTAMP = VALUE;
    public static final ServerTimestamps timestamp = VALUE;
    public static final ServerTimestamps DELETE = new DeleteFieldValue();

    public final String methodName;

    public ServerTimestamps(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }
}
