// Stand-in for a renamed Play services / Firebase internal (DocumentKey); only the members the code calls.
package unnamed;

public class DocumentKey {
    // The id of the collection the document is in ("users/u1/lists/l1" gives "lists").
    public String getCollectionGroup() {
        return path.segments.get(path.segments.size() - 2);
    }

    // The path of the collection the document is in ("users/u1/lists").
    public ResourcePath getCollectionPath() {
        return new ResourcePath(path.getParent().segments);
    }
    public static DocumentKey NONE;
    public KeyPath path;
    public ChangeTimestamp timestamp;
    public ChangeTimestamp changeTimestamp;

    public DocumentKey(ChangeTimestamp changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    // The key of the document at this decoded path.
    public SlashPath documentPath;

    public DocumentKey(SlashPath documentPath) {
        this.documentPath = documentPath;
    }
}
