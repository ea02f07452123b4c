/*
 * Provides two shared continuation singletons whose behaviour is chosen by the kind byte in every
 * method; neither one stores or forwards a resumed value.
 */
package unnamed;

/**
 * Kind 0 (EmptyContinuation) throws on getContext and resumeWith. Kind 1 (INSTANCE) ignores
 * resumes and reports the empty context as its own.
 */
public final class CompletedContinuation implements Continuation2 {
    public static final CompletedContinuation EmptyContinuation = new CompletedContinuation((byte) 0);
    public static final CompletedContinuation INSTANCE = new CompletedContinuation((byte) 1);

    public final byte kind;

    public CompletedContinuation(byte kind) {
        this.kind = kind;
    }

    private final void ignore(Object value) {
    }

    @Override
    public final TaskContext getContext() {
        // Only kind 0 throws; any other kind answers EmptyTaskContext.INSTANCE, so a non-zero kind
        // built outside the two constants acts like INSTANCE.
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyTaskContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        // Kind 0 returns the same message as its exceptions; other kinds fall back to Object's
        // class-name-and-hash form.
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
