// Stand-in for a renamed library internal (BasePendingResult); only the members the code calls.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class BasePendingResult {
    public void c(Status a0) {
    }

    // Play services' pending result under its shrunk member names: a (the lock), b (the latch that opens once a
    // result is set), d (the result store it is registered in), e (the result), g (consumed), d() (ready).
    public final Object a = new Object();
    public final CountDownLatch b = new CountDownLatch(1);
    public final AtomicReference d = new AtomicReference();
    public Result e;
    public boolean g;

    public BasePendingResult() {
    }

    // The API client that the result belongs to (none here).
    public BasePendingResult(Object client) {
    }

    public final boolean d() {
        return b.getCount() == 0;
    }

    // The result that a failure with this status gives.
    public Result b(Status status) {
        return status;
    }

    // The status of the result once it is set, and the listeners waiting to be told it.
    public Status status;
    public final java.util.ArrayList<PendingResultHandler> statusListeners = new java.util.ArrayList<>();

    // Tells the listener the result's status: at once when the result is set, else once it is.
    public final void a(PendingResultHandler listener) {
        synchronized (a) {
            if (d()) {
                listener.handleResult(status);
            } else {
                statusListeners.add(listener);
            }
        }
    }

    // Sets the result (once): the latch opens and the waiting listeners are told its status.
    public void setResult(Result result) {
        synchronized (a) {
            if (d() || g) {
                return;
            }
            e = result;
            status = result.getStatus();
            b.countDown();
            for (PendingResultHandler listener : statusListeners) {
                listener.handleResult(status);
            }
            statusListeners.clear();
        }
    }
}
