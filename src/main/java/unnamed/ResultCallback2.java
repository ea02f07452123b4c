/*
 * A one-shot result callback: sendResult2 passes the list to onResult on the first call, and any
 * later call reports an illegal state with the debug object in the message.
 */
package unnamed;

import java.util.List;

public abstract class ResultCallback2 {
    /**
     * Set before onResult runs, so a call made from inside onResult also counts as a repeat.
     */
    public boolean sendResult;
    public byte flags;
    public final Object debug;

    public ResultCallback2(Object obj) {
        this.debug = obj;
    }

    public abstract void onResult(List list);

    public final void sendResult2(List list) {
        if (!this.sendResult) {
            this.sendResult = true;
            onResult(list);
            return;
        }
        // The debug object identifies which callback was completed twice.
        Failures.illegalState(this.debug, "sendResult() called when either sendResult() or sendError() had already been called for: ");
    }
}
