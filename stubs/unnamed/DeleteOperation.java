// Stand-in for Firestore's DeleteMutation (renamed): the document to delete and the precondition of the delete.
package unnamed;

public class DeleteOperation {
    public final DocumentKeys key;
    public final Object precondition;

    public DeleteOperation(DocumentKeys key, Object precondition) {
        this.key = key;
        this.precondition = precondition;
    }
}
