// Stand-in for the realtime database's error of a failed listen (its DatabaseError, under the name
// the sync tree's listen path uses): the code and message SyncError makes from the server's status
// and reason. As the listen's completion it has nothing more to do.
package unnamed;

public class ListenFilter extends SyncError implements CompletionCallback {
    public ListenFilter(int code, String message, String details) {
        super(code, message, details);
    }

    public static ListenFilter create(String status, String reason) {
        SyncError error = SyncError.fromStatus(status, reason);
        return new ListenFilter(error.code, error.message, error.details);
    }

    @Override
    public void onComplete() {
    }
}
