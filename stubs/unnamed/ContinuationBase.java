// Stand-in for the renamed base of compiled suspend functions (BaseContinuationImpl): each resume runs invokeSuspend
// and, once it no longer suspends, resumes the completion with the outcome.
package unnamed;

public abstract class ContinuationBase implements Continuation2 {
    public final Continuation2 completion;

    public ContinuationBase(Continuation2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    // A suspend lambda makes its fresh copy here; one that takes no argument overrides the first, one that takes one the second.
    public Continuation2 create(Continuation2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Continuation2 getCompletion() {
        return completion;
    }

    // Called once the coroutine has finished; ContinuationImpl gives back its intercepted wrapper here.
    public void releaseIntercepted() {
    }

    @Override
    public TaskContext getContext() {
        return completion != null ? completion.getContext() : null;
    }

    @Override
    public void resumeWith(Object result) {
        ContinuationBase current = this;
        Object param = result;
        while (true) {
            Continuation2 next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSignals.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable t) {
                outcome = ResultKt.createFailure(t);
            }
            current.releaseIntercepted();
            if (next instanceof ContinuationBase) {
                current = (ContinuationBase) next;
                param = outcome;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                }
                return;
            }
        }
    }
}
