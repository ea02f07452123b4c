// Stand-in for the kind of a change to a document in a Firestore query view.
package unnamed;

public enum ChangeType {
    REMOVED,
    ADDED,
    MODIFIED,
    METADATA
}
