// Stand-in for the camera library's future helpers (Futures, renamed FutureUtils2): of gives a future that is already
// done with the value (the library's second argument, whether the value may be handed on at once, changes nothing
// for a future that is done).
package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils2 {
    private FutureUtils2() {
    }

    public static ListenableFuture of(Object value, boolean immediate) {
        return new ListenableResult(Tasks.forResult(value));
    }
}
