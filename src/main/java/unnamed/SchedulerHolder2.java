/*
 * At class load, checks four scheduler suppliers in a fixed order for non-null, and keeps only the
 * IO one, in IO. Any failure, including a null supplier, is rethrown through
 * ErrorPropagation.wrap, so the class fails to initialize and IO is never set.
 */
package unnamed;

import java.util.Objects;

public abstract class SchedulerHolder2 {

    public static final TaskScheduler IO;

    static {
        try {
            Objects.requireNonNull(ResultCallbackImpl1.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ErrorPropagation.wrap(e);
        }
        try {
            Objects.requireNonNull(ResultCallbackImpl3.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ErrorPropagation.wrap(e);
        }
        TaskScheduler h;
        try {
            h = IoSupplier.instance;
            Objects.requireNonNull(h, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ErrorPropagation.wrap(e);
        }
        IO = h;
        int config = SchedulerConfig.value;
        try {
            Objects.requireNonNull(SingleSupplier.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ErrorPropagation.wrap(e);
        }
    }
}
