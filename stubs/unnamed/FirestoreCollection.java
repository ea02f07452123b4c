// Stand-in for Firestore's CollectionReference (renamed): a collection's path, its documents and the query of all of
// them.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirestoreCollection extends FirestoreQuery {
    public FirestoreCollection(SlashPath path, FirebaseFirestore firestore) {
        super(path, firestore, Collections.<QueryFilter>emptyList());
    }

    // The document with this id (a single segment, as the code passes it) in this collection.
    public UserSession document(String id) {
        List segments = new ArrayList(path.segments);
        segments.add(id);
        return new UserSession(new DocumentKeys(SlashPath.of(segments)), firestore);
    }

    public UserSession h(String id) { return document(id); }

    // A new document with a random id (a UUID without dashes, so it can also name a table).
    public UserSession document() {
        return document(UUID.randomUUID().toString().replace("-", ""));
    }

    public UserSession g() { return document(); }
}
