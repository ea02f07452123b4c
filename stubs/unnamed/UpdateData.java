// Stand-in for the data that completes a Firebase listen: the server's snapshot for the query.
package unnamed;

public final class UpdateData {
    public final Entry snapshot;

    public UpdateData(Entry snapshot) {
        this.snapshot = snapshot;
    }
}
