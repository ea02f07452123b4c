// Stand-in for the analytics SDK's result receiver (renamed; ResultCallback3 is another class): a call puts one result
// in it, and await waits for that result at most the given milliseconds (null when none came).
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultReceiverBox {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Object result;

    public void put(Object value) {
        result = value;
        received.countDown();
    }

    public Object await(long timeoutMs) {
        try {
            received.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
