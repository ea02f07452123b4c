/*
 * Abstract job that also acts as the continuation of the coroutine it starts, so completion comes
 * back through resumeWith, which passes state to D and then g. The constructor links to the
 * parent's element under g01.d and keeps the parent context plus this job. H splits a state into
 * onCancelled for p31 values and onValueReceived otherwise, both empty hooks for subclasses.
 */
package unnamed;

import kotlin.Unit;

public abstract class CoroutineJob extends yz3 implements Continuation2, mc1 {
    public final TaskContext context;

    public CoroutineJob(TaskContext parentContext, boolean active) {
        super(active);
        z((kz3) parentContext.get(g01.d));
        this.context = parentContext.plus(this);
    }

    @Override
    public String E() {
        return super.E();
    }

    @Override
    public final void H(Object state) {
        if (state instanceof p31) {
            p31 result = (p31) state;
            Throwable cause = result.a;
            // handled is true only when tq.a reads 1 for p31.b on this result.
            boolean handled = tq.a.getIntVolatile(result, p31.b) == 1;
            onCancelled(cause, handled);
            return;
        }
        onValueReceived(state);
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onValueReceived(Object value) {
    }

    public final void startCoroutine(pc1 start, CoroutineJob receiver, s53 block) {
        try {
            int i = start.ordinal();
            Unit unit = Unit.INSTANCE;
            switch (i) {
                // On a throwable during start, an x12 is unwrapped to its a field, reported to
                // resumeWith as a failure, then rethrown.
                case 0:
                    try {
                        ga3.b(qna.a(((a50) block).create(receiver, this)), unit);
                        return;
                    } catch (Throwable t) {
                        if (t instanceof x12) t = ((x12) t).a;
                        resumeWith(ResultKt.createFailure(t));
                        throw t;
                    }
                case 1:
                    // Lazy start: nothing to do until the job is started.
                    return;
                case 2:
                    qna.a(((a50) block).create(receiver, this)).resumeWith(unit);
                    return;
                // Ordinal 3 invokes block on the calling thread; z79.e installs this context and
                // the finally restores the old value even on failure. A non-suspended return
                // resumes at once, while COROUTINE_SUSPENDED skips resumeWith here.
                case 3:
                    Object result;
                    try {
                        TaskContext coroutineContext = this.context;
                        Object oldValue = z79.e(coroutineContext, null);
                        try {
                            hn7.c(2, block);
                            result = block.invoke(receiver, this);
                        } finally {
                            z79.c(coroutineContext, oldValue);
                        }
                    } catch (Throwable t) {
                        Throwable cause = t;
                        if (cause instanceof x12) {
                            cause = ((x12) cause).a;
                        }
                        this.resumeWith(ResultKt.createFailure(cause));
                        return;
                    }

                    if (result != nc1.COROUTINE_SUSPENDED) {
                        this.resumeWith(result);
                    }
                    return;
                default:
                    NoWhenBranchMatched.b();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final TaskContext b() {
        return this.context;
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }

    @Override
    public final String l() {
        // For example, a class SyncJob gives "SyncJob was cancelled"; an anonymous subclass has an
        // empty simple name, giving " was cancelled".
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable a = y56.a(result);
        // A failure is wrapped as p31 with false before D sees it; if D returns i09.b, g is not
        // called.
        Object state = D(a != null ? new p31(a, false) : result);
        if (state == i09.b) {
            return;
        }
        g(state);
    }

    @Override
    public final void y(q31 exception) {
        pfa.a(this.context, exception);
    }

    /**
     * The unchecked cast to an erased type variable lets any Throwable, checked or not, be thrown
     * unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
