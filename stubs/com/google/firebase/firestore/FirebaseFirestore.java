// Stand-in for Cloud Firestore's FirebaseFirestore: no server is reachable, so every read, query and write that goes
// through its references fails at once and listeners get nothing.
package com.google.firebase.firestore;

import unnamed.ClientProvider;
import unnamed.DatabaseId;
import unnamed.SlashPath;
import unnamed.UserDataParser;
import unnamed.FirestoreCollection;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    // The default database; no project, since nothing is read from a server.
    public final DatabaseId c = new DatabaseId("", "(default)");
    public final ClientProvider clientProvider = new ClientProvider();
    public final ClientProvider i = clientProvider;
    public final UserDataParser dataParser = new UserDataParser();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore b() { return getInstance(); }

    // A slash-separated path of a collection from the root, e.g. "app".
    public FirestoreCollection collection(String path) {
        return new FirestoreCollection(SlashPath.parse(path), this);
    }

    public FirestoreCollection a(String path) { return collection(path); }
}
