/*
 * Starts and switches coroutine work. launch and async build a task over a context derived from
 * the scope and start it. withContext runs a block in a merged context, either inline on the
 * caller or dispatched, in which case the caller suspends. Bits in defaults select default values
 * for omitted arguments.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineBuilders {
    public static LaunchedTask launch(Provider6 scope, TaskContext context, ProxyManager block, int defaults) {
        // Bit 1 replaces the context with the empty one, and bit 2 forces DEFAULT start; otherwise
        // launch starts UNDISPATCHED. For example, defaults 3 gives an empty context and DEFAULT,
        // and defaults 0 keeps the context and starts UNDISPATCHED.
        if ((defaults & 1) != 0) {
            context = EmptyTaskContext.INSTANCE;
        }

        StartMode start;
        if ((defaults & 2) != 0) {
            start = StartMode.DEFAULT;
        } else {
            start = StartMode.UNDISPATCHED;
        }

        TaskContext newContext = CoroutineUtilsKt.newCoroutineContext(scope, context);
        LaunchedTask task;
        if (start == StartMode.LAZY) {
            task = new LazyLaunchedTask(newContext, block);
        } else {
            task = new LaunchedTask(newContext, true);
        }

        task.start(start, task, block);
        return task;
    }

    public static DeferredTask async(Provider6 scope, TaskContext dispatchContext, StartMode start, ProxyManager block, int defaults) {
        TaskContext context = dispatchContext;
        if ((defaults & 1) != 0) {
            context = EmptyTaskContext.INSTANCE;
        }

        // Unlike launch, async keeps the caller's start mode unless bit 2 is set.
        if ((defaults & 2) != 0) {
            start = StartMode.DEFAULT;
        }

        TaskContext newContext = CoroutineUtilsKt.newCoroutineContext(scope, context);
        DeferredTask task;
        if (start == StartMode.LAZY) {
            task = new LazyDeferredTask(newContext, block);
        } else {
            task = new DeferredTask(newContext, true);
        }

        task.start(start, task, block);
        return task;
    }

    public static final Object withContext(TaskContext context, ProxyManager block, Continuation2 continuation) {
        try {
            TaskContext oldContext = continuation.getContext();
            TaskContext newContext;
            if (!(Boolean) context.fold(Boolean.FALSE, new TaggedFunction((byte) 4))) {
                newContext = oldContext.plus(context);
            } else {
                newContext = CoroutineUtilsKt.mergeContexts(oldContext, context, false);
            }

            JobChecks.ensureActive(newContext);
            Object result;
            // An identical context means neither the thread context nor the dispatcher changes, so
            // the block runs directly in this frame.
            if (newContext == oldContext) {
                ResumableFrame frame = new ResumableFrame(continuation, newContext);
                result = UndispatchedStarter.startUndispatched(frame, true, frame, block);
            } else {
                ContextKey key = InAppNotifier.KEY;
                // Compares the elements stored under InAppNotifier.KEY, the key TaskDispatcher
                // registers itself with. A different dispatcher means the block is sent through
                // that dispatcher and the caller suspends.
                if (!ObjectEquality.areEqual(newContext.get(key), oldContext.get(key))) {
                    CancellableResume2 resume = new CancellableResume2(continuation, newContext);
                    try {
                        DispatchedResumes.resumeCancellable(Continuations.intercepted(((BaseSuspendLambda) block).create(resume, resume)), KotlinUnit.INSTANCE);
                    } catch (Throwable e) {
                        Throwable cause = e;
                        if (cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).wrapped;
                        }

                        resume.resumeWith(ResultKt.createFailure(cause));
                        throw cause;
                    }

                    // Moves the state from undecided (0) to suspended (1); if already completed (2) the result is returned at once.
                    Unsafe unsafe;
                    long offset;
                    // The swap is retried only when the state changes between the read and the
                    // swap. Seeing state 1 here means a second suspension attempt, which is
                    // reported as a failure.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = CancellableResume2.STATE_OFFSET;
                        int state = unsafe.getIntVolatile(resume, offset);
                        if (state != 0) {
                            if (state == 2) {
                                result = StateValues.unbox(resume.currentState());
                                if (result instanceof CompletedFailure) {
                                    throw ((CompletedFailure) result).error;
                                }
                                return result;
                            }
                            Logger2.fail("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(resume, offset, 0, 1));
                    return CoroutineSignals.COROUTINE_SUSPENDED;
                }

                // The dispatcher is the same but other context elements differ, so the thread
                // context is switched for the run and restored in finally, even when the block
                // throws.
                UndispatchedFrame frame = new UndispatchedFrame(continuation, newContext);
                TaskContext frameContext = frame.context;
                Object previous = ThreadContextUtils.updateThreadContext(frameContext, null);
                try {
                    result = UndispatchedStarter.startUndispatched(frame, true, frame, block);
                } finally {
                    ThreadContextUtils.restoreThreadContext(frameContext, previous);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void checkArgsNotNull(int paramCount, Object[] args) {
        int i = 0;
        // Checks only the first paramCount entries and stops at the first null, so args must hold
        // at least that many entries.
        while (i < paramCount) {
            if (args[i] == null) {
                Logger2.failNull(StringUtils2.concatInt(i, "at index "));
                return;
            } else {
                ++i;
            }
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
