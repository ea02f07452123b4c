package unnamed;

import java.util.concurrent.Future;

/** The interface for a cancelable future. */
public interface TaskFuture extends Future {
    /** Fails the future with the error; false when it was already done. */
    boolean completeExceptionally(Throwable error);
}
