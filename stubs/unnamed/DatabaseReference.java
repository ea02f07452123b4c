// Stand-in for the Firebase Realtime Database reference and query (DatabaseReference). No server is reachable:
// writes fail with an error and registered listeners are kept but never called, as with a client that never connects.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Map;

public class DatabaseReference extends RemoteRef {
    public final FirebaseDatabase database;
    public final String path;
    public String orderByChild;
    public Object startAt;
    public int limitToLast;
    public final ArrayList<Object> listeners = new ArrayList<>();

    // The query as RunnableTask2 reads it (a Query's repo, path and params).
    public final FirestoreWriter first;
    public final DataPath second;
    public final QueryOptions third = new QueryOptions();

    public DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
        this.first = database.repo;
        this.second = new DataPath(path);
    }

    // child(name)
    public DatabaseReference O(String name) {
        String p = path == null || path.isEmpty() ? name : path + "/" + name;
        return new DatabaseReference(database, p);
    }

    @Override
    public DatabaseReference child(String name) {
        return O(name);
    }

    @Override
    public String getKey() {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public DatabaseReference orderByChild(String key) {
        return z(key);
    }

    @Override
    public DatabaseReference startAtValue(long value) {
        return G(value);
    }

    // orderByChild(key)
    public DatabaseReference z(String key) {
        DatabaseReference query = new DatabaseReference(database, path);
        query.orderByChild = key;
        query.startAt = startAt;
        return query;
    }

    // startAt(value)
    public DatabaseReference G(long value) {
        DatabaseReference query = new DatabaseReference(database, path);
        query.orderByChild = orderByChild;
        query.startAt = value;
        return query;
    }

    // orderByKey(): the query orders its children by key.
    public boolean orderByKey;

    public DatabaseReference orderByKey() {
        DatabaseReference query = new DatabaseReference(database, path);
        query.orderByKey = true;
        query.startAt = startAt;
        return query;
    }

    // addListenerForSingleValueEvent(listener)
    @Override
    public void l(Object listener) {
        listeners.add(listener);
    }

    @Override
    public void attachListener(Object listener) {
        l(listener);
    }

    // orderByChild(key) under its other name
    public DatabaseReference field(String key) {
        return z(key);
    }

    // limitToFirst(count): the query keeps the bound; no server applies it.
    public int limitToFirst;

    public DatabaseReference limitToFirst(int count) {
        DatabaseReference query = z(orderByChild);
        query.limitToFirst = count;
        return query;
    }

    // limitToLast(count): the query keeps the bound; no server applies it.
    public DatabaseReference limit(int count) {
        DatabaseReference query = z(orderByChild);
        query.limitToLast = count;
        return query;
    }

    // addListenerForSingleValueEvent(listener) under its other name
    public void read(Object listener) {
        l(listener);
    }

    // addChildEventListener(listener)
    public Object A(Object listener) {
        listeners.add(listener);
        return listener;
    }

    // addValueEventListener(listener)
    public Object n(Object listener) {
        listeners.add(listener);
        return listener;
    }

    // updateChildren(values)
    public Task<Void> Q(Map<String, Object> values) {
        return Tasks.forException(new IllegalStateException("No database server for " + path));
    }
    public void addSingleListener(ProtoWriter a0) {
    }
    // addListenerForSingleValueEvent under its other name
    public void addListener(Object listener) {
        l(listener);
    }

    // removeEventListener(listener)
    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    // updateChildren under its other name
    public Task<Void> update(Map values) {
        return Q(values);
    }

    // keepSynced-style load of the node: there is no server, so nothing is fetched.
    public void ensureLoaded() {
    }
    // setValue(value): the write's completion, which never comes (no server): its listeners are kept, never called.
    public Completer setValue(Object value) {
        return new Completer();
    }
}
