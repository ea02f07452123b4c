// Stand-in for a change to one document in a Firestore query view: its kind and the document.
package unnamed;

public final class DocumentChange {
    public final ChangeType type;
    public final Document document;

    public DocumentChange(ChangeType type, Document document) {
        this.type = type;
        this.document = document;
    }
}
