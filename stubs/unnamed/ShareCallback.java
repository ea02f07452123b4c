// Stand-in for a share sheet's callback (renamed library internal): told when the sheet has closed.
package unnamed;

public interface ShareCallback {
    void onClosed();
}
