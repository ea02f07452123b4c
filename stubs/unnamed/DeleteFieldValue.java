// Stand-in for Firestore's FieldValue.delete() sentinel.
package unnamed;

public class DeleteFieldValue extends ServerTimestamps {
    public DeleteFieldValue() {
        super("FieldValue.delete");
    }
}
