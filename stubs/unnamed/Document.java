// Stand-in for a Firestore document in a query view, known by its key.
package unnamed;

public class Document {
    public DocumentKey key;
}
