// Stand-in for a renamed Play services / Firebase internal (AsyncTransform); only the members the code calls.
package unnamed;

import java.util.concurrent.Executor;

// Guava's transform: once the input succeeds, its value goes through the step on the executor; a
// failure of the input or of the step fails the result.
public class AsyncTransform {
    public static ListenableResult create(ListenableResult input, ReloadStep step, Executor executor) {
        ListenableResult result = new ListenableResult();
        input.addListener(() -> {
            if (!input.task.isSuccessful()) {
                Exception failure = input.task.getException();
                result.source.trySetException(failure != null ? failure : new java.util.concurrent.CancellationException());
                return;
            }
            try {
                result.source.trySetResult(step.apply(input.task.getResult()));
            } catch (Exception e) {
                result.source.trySetException(e);
            }
        }, executor);
        return result;
    }
    public static final int FLAGS = 0;
}
