/*
 * A Runnable whose constructor keeps no argument and whose run does nothing.
 */
package unnamed;

public class ShowItemRunnable implements Runnable {
    public ShowItemRunnable(DelayedSetupRunnable p0, long p1, byte p2) {
    }

    @Override
    public void run() {
    }
}
