package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineContinuation extends ContinuationBase {
    private final TaskContext _context;
    private transient Continuation2 intercepted;

    /** Create a new continuation instance. */
    public CoroutineContinuation(Continuation2 completion, TaskContext context) {
        super(completion);
        this._context = context;
    }

    /** Create a new continuation instance that uses the context of its completion. */
    public CoroutineContinuation(Continuation2 completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public TaskContext getContext() {
        TaskContext c = _context;
        // Throws when the context is null, which happens when no context was given and the
        // completion was null.
        c.getClass();
        return c;
    }

    /**
     * Returns this continuation wrapped for the dispatcher of its context,
     * or itself when the context has none. The result is cached.
     */
    public final Continuation2 intercepted() {
        Continuation2 it = intercepted;
        // The first call caches the result; later calls return the cached value.
        if (it == null) {
            TaskDispatcher dispatcher = (TaskDispatcher) getContext().get(InAppNotifier.INTERCEPTOR_KEY);
            Continuation2 result;
            if (dispatcher != null) {
                result = new DispatchedResumable(dispatcher, this);
            } else {
                result = this;
            }
            this.intercepted = result;
            return result;
        }
        return it;
    }

    @Override
    public void releaseIntercepted() {
        Continuation2 intercepted = this.intercepted;
        // Nothing to release when this was never intercepted or interception returned itself.
        if (intercepted != null && intercepted != this) {
            TaskContextElement element = getContext().get(InAppNotifier.INTERCEPTOR_KEY);
            // The interceptor must still be present in the context, or this throws.
            element.getClass();
            // Any other non-null value here was built by intercepted() as a DispatchedResumable.
            DispatchedResumable dispatched = (DispatchedResumable) intercepted;
            // Spin until the dispatched continuation leaves its claimed state.
            Unsafe unsafe;
            long offset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchedResumable.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(dispatched, offset) == StateMarkers.CLAIMED);
            // The state is read again after the spin, so the task seen is the settled one.
            Object state = unsafe.getObjectVolatile(dispatched, offset);
            CancellableTask task;
            if (state instanceof CancellableTask) {
                task = (CancellableTask) state;
            } else {
                task = null;
            }
            if (task != null) {
                task.release();
            }
        }
        // This is set even when nothing was released. Because it is non-null, intercepted()
        // returns this marker instead of building a new wrapper.
        this.intercepted = CompletedContinuation.EmptyContinuation;
    }
}
