/*
 * A task that, when run, removes its PendingRequest from the target's requestQueue. The callback
 * is used only by toString, which prints it followed by ":CANCEL".
 */
package unnamed;

public final class CancelAction implements Callback6 {

    public final FieldSource callback;
    public final PendingRequest request;
    public final TaskQueue target;

    public CancelAction(TaskQueue target, PendingRequest request, FieldSource callback) {
        super();
        this.target = target;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        PendingRequest request = this.request;
        target.requestQueue.removeRequest(request);
    }

    @Override
    public final String toString() {
        return callback + ":CANCEL";
    }
}
