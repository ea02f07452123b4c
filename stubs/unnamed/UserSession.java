// Merged shrunk class: a Firestore document reference (reads and writes fail: no server), the signed-in account's
// refresh, and fields of the measurement session that its readers use.
package unnamed;

import java.util.HashMap;

public class UserSession {
    // Firestore document reads and writes need the Firestore server, which is not reachable here.
    static com.google.android.gms.tasks.Task noServer() {
        return com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("The Firestore server is not reachable"));
    }

    public com.google.android.gms.tasks.Task get() {
        return noServer();
    }
    public com.google.android.gms.tasks.Task refreshData() {
        return noServer();
    }
    public com.google.android.gms.tasks.Task set(HashMap data, BooleanFlag options) {
        return noServer();
    }
    public Object database;
    public DocKey documentKey;
}
