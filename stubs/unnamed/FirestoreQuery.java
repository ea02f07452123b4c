// Stand-in for Firestore's Query (renamed): a collection's path and the filters on it. No server is reachable, so
// get() fails at once and snapshot listeners get nothing.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FirestoreQuery {
    public final SlashPath path;
    public final FirebaseFirestore firestore;
    public final List<QueryFilter> filters;

    public FirestoreQuery(SlashPath path, FirebaseFirestore firestore, List<QueryFilter> filters) {
        this.path = path;
        this.firestore = firestore;
        this.filters = filters;
    }

    // A new query with this filter added.
    public FirestoreQuery where(QueryFilter filter) {
        List<QueryFilter> more = new ArrayList<>(filters);
        more.add(filter);
        return new FirestoreQuery(path, firestore, more);
    }

    public FirestoreQuery e(QueryFilter filter) { return where(filter); }

    // The code passes the value first, then the field.
    public FirestoreQuery whereEqualTo(Object value, String field) {
        return where(new QueryFilter(FieldPathArg.of(field), "==", value));
    }

    public FirestoreQuery whereEquals(Object value, String field) { return whereEqualTo(value, field); }

    public FirestoreQuery f(Object value, String field) { return whereEqualTo(value, field); }

    public Task get() {
        return UserSession.noServer();
    }

    public Task b() { return get(); }

    // Snapshot listener: no snapshot or error ever comes without a server.
    public void addSnapshotListener(Executor executor, Object options, Object listener) {
    }

    public void a(Executor executor, Object options, Object listener) { addSnapshotListener(executor, options, listener); }
}
