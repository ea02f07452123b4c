// Stand-in for the camera library's futures helper: a future that completes with the step's result once the input
// completed (or with the input's failure).
package unnamed;

import java.util.concurrent.Executor;

public final class Futures2 {
    public static ListenableResult transformAsync(ListenableResult input, SurfaceTransform step, Executor executor) {
        ListenableResult out = new ListenableResult();
        input.task.addOnCompleteListener(executor, done -> {
            if (!done.isSuccessful()) {
                out.source.trySetException(done.getException());
                return;
            }
            step.apply(done.getResult()).task.addOnCompleteListener(executor, result -> {
                if (result.isSuccessful()) {
                    out.source.trySetResult(result.getResult());
                } else {
                    out.source.trySetException(result.getException());
                }
            });
        });
        return out;
    }
}
