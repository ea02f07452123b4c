// Stand-in for the coroutine library's StackFrameContinuation (renamed): the caller's continuation seen under the
// given context; resuming it resumes the caller.
package unnamed;

public class ContextContinuation implements Continuation2 {
    public final Continuation2 uCont;
    public final TaskContext context;

    public ContextContinuation(Continuation2 uCont, TaskContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }
}
