// Merged shrunk class: a Firestore document reference (reads and writes fail: no server), the signed-in account's
// refresh, and fields of the measurement session that its readers use.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserSession {
    // Firestore document reads and writes need the Firestore server, which is not reachable here.
    static Task noServer() {
        return Tasks.forException(new IllegalStateException("No network: Firestore is not reachable"));
    }

    public final DocumentKeys key;
    public final DocumentKeys a;
    public final FirebaseFirestore firestore;
    public DocKey documentKey;
    // As the measurement service: the app's context, which its components look services up in.
    public android.content.Context context;

    public UserSession(DocumentKeys key, FirebaseFirestore firestore) {
        this.key = key;
        this.a = key;
        this.firestore = firestore;
    }

    public Task get() {
        return noServer();
    }

    public Task c() { return get(); }

    public Task refreshData() {
        return get();
    }

    public Task set(Map data, Object options) {
        return noServer();
    }

    public Task d(Map data, Object options) { return set(data, options); }

    // The subcollection with this id under this document.
    public FirestoreCollection collection(String id) {
        List segments = new ArrayList(key.a.segments);
        segments.add(id);
        return new FirestoreCollection(SlashPath.of(segments), firestore);
    }

    public FirestoreCollection b(String id) { return collection(id); }

    // The measurement session's settings, whose flags a progress tracker reads.
    public SettingsStore settings;
}
