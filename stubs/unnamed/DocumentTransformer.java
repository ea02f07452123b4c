// Stand-in for the Firestore local store's document function: maps one document to a result.
package unnamed;

public interface DocumentTransformer {
    Object transform(ChangeSource document);
}
