// Stand-in for the coroutine runtime's dispatched continuation: resuming it runs the wrapped
// continuation on its dispatcher when the dispatcher asks for it, else right here. state holds the
// reusable cancellable continuation, read and swapped through STATE_OFFSET.
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class DispatchedResumable implements Continuation2 {
    public static final long STATE_OFFSET;

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe unsafe = (Unsafe) f.get(null);
            STATE_OFFSET = unsafe.objectFieldOffset(DispatchedResumable.class.getDeclaredField("state"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final TaskDispatcher dispatcher;
    public final Continuation2 continuation;
    public volatile Object state;

    public DispatchedResumable(TaskDispatcher dispatcher, Continuation2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final TaskContext getContext() {
        return continuation.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        TaskContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
