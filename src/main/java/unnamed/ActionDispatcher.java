/*
 * Callback that flushes the pending actions whenever a non-null result arrives; both kind branches
 * do the same, so kind does not change the outcome.
 */
package unnamed;

public final class ActionDispatcher implements ResultHandler {
    public final byte kind;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object action) {
        switch (kind) {
            case 0:
                // A null result leaves the pending actions untouched.
                if (action != null) {
                    PendingActions.flush();
                }
                break;
            default:
                if (action != null) {
                    PendingActions.flush();
                }
                break;
        }
    }
}
