/*
 * Runnable that reports a download outcome to the task's handler, passing the task, the id and the
 * parameter map.
 */
package unnamed;

import java.util.Map;

public final class DispatchRunnable implements Runnable {

    public final byte mode;
    public final DownloadTask target;
    public final int id;
    public final Map params;

    public DispatchRunnable(DownloadTask task, int id, Map params, byte mode) {
        this.mode = mode;
        this.target = task;
        this.id = id;
        this.params = params;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.handler.onSuccess(target, id, params);
                return;
            // Mode 0 means success; every other mode value is reported as a failure.
            default:
                target.handler.onFailure(target, id, params);
                return;
        }
    }
}
