// Stand-in for a share sheet dialog (renamed library internal): it can be closed, and it keeps the holder of the
// callback told when it closes.
package unnamed;

public class ShareSheetDialog {
    public TaggedDispatcher shareHolder;
    public boolean closed;

    public void close(boolean animate, boolean byUser) {
        closed = true;
    }
}
