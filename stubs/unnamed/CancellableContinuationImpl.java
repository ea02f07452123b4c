// Stand-in for the coroutine library's cancellable continuation (CancellableContinuationImpl): handed out by a
// suspending call, it resumes the caller once, and on cancellation runs its handlers and resumes with the failure.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public class CancellableContinuationImpl implements Continuation2 {
    private static final Object PENDING = new Object();

    public final int resumeMode;
    public final Continuation2 delegate;
    public final TaskContext context;
    private final ArrayList<Object> handlers = new ArrayList<>();
    private Object result = PENDING;
    private boolean suspended;
    private ContinuationHandler undeliveredHandler;
    private Object segment;
    private int segmentIndex;

    public CancellableContinuationImpl(int resumeMode, Continuation2 delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public TaskContext getContext() {
        return context;
    }

    // No parent job is attached here: a continuation is cancelled only through cancel.
    public void initCancellability() {
    }

    public void invokeOnCancellation(CancelHandler handler) {
        Throwable cause = null;
        synchronized (this) {
            if (result instanceof ResultFailure && ((ResultFailure) result).exception instanceof CancellationException) {
                cause = ((ResultFailure) result).exception;
            } else {
                handlers.add(handler);
                return;
            }
        }
        handler.onCancel(cause);
    }

    // The channel cell this continuation waits in; cancelling it gives up the cell.
    public void invokeOnCancellation(Object segment, int index) {
        synchronized (this) {
            this.segment = segment;
            this.segmentIndex = index;
        }
    }

    public String getDisplayName() {
        return "CancellableContinuation";
    }

    // Cancels a continuation that has not been resumed yet: handlers run, then the caller resumes with the cause.
    public boolean cancel(Throwable cause) {
        if (cause == null) {
            cause = new CancellationException(getDisplayName() + " was cancelled");
        }
        ArrayList<Object> toRun;
        ContinuationHandler onUndelivered;
        synchronized (this) {
            if (result != PENDING) {
                return false;
            }
            toRun = new ArrayList<>(handlers);
            handlers.clear();
            onUndelivered = undeliveredHandler;
        }
        for (Object handler : toRun) {
            ((CancelHandler) handler).onCancel(cause);
        }
        if (onUndelivered != null) {
            onUndelivered.apply(cause, null, context);
        }
        resumeWith(new ResultFailure(cause));
        return true;
    }

    // Resumes with a value; onCancellation is told of the value if the continuation was cancelled first.
    public void resume(Object value, ContinuationHandler onCancellation) {
        boolean done;
        synchronized (this) {
            done = result != PENDING;
            if (!done) {
                undeliveredHandler = onCancellation;
            }
        }
        if (done) {
            if (onCancellation != null && result instanceof ResultFailure) {
                onCancellation.apply(((ResultFailure) result).exception, value, context);
            }
            return;
        }
        resumeWith(value);
    }

    // Gives the continuation up before it suspended; it no longer takes a resume.
    public synchronized void releaseClaimed() {
        handlers.clear();
        segment = null;
    }

    // The value already resumed with, or the suspension marker: the caller is resumed later through the delegate.
    public Object getResult() {
        Object value;
        synchronized (this) {
            if (result == PENDING) {
                suspended = true;
                return CoroutineSignals.COROUTINE_SUSPENDED;
            }
            value = result;
        }
        if (value instanceof ResultFailure) {
            Throwable error = ((ResultFailure) value).exception;
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            if (error instanceof Error) {
                throw (Error) error;
            }
            throw new RuntimeException(error);
        }
        return value;
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (result != PENDING) {
                return;
            }
            result = value;
            handlers.clear();
            if (!suspended) {
                return;
            }
        }
        delegate.resumeWith(value);
    }
}
