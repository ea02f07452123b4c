/*
 * Runs one step on a TaskHost chosen by a byte code: code 0 clears the host's pending value and
 * then flushes, and every other code only flushes.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final byte action;
    public final TaskHost host;

    public ActionRunnable3(TaskHost host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        byte action = this.action;
        TaskHost host = this.host;
        switch(action) {
            case 0: {
                host.pending = null;
                host.flush();
                return;
            }
            default: {
                host.flush();
            }
        }
    }
}
