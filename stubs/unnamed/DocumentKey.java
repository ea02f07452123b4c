// Stand-in for a renamed Play services / Firebase internal (DocumentKey); only the members the code calls.
package unnamed;

public class DocumentKey {
    public String getCollectionGroup() {
        return null;
    }
    public boolean getCollectionPath() {
        return false;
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
