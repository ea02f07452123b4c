// Stand-in for the signal an observer's delivery waits for (DispatchTask5 kind 28): a gate that opens once;
// waiting is not cut short by an interrupt (the thread's interrupt flag is kept).
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class SignalGate {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void open() {
        latch.countDown();
    }

    public void await() {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
