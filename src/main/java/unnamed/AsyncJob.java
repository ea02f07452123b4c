/*
 * Declares a handle for an asynchronous job held in a task context. The job can be started,
 * cancelled with a cause, joined through a continuation and observed on completion, and it can
 * attach child tasks and list its children.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface AsyncJob extends TaskContextElement {
    ChildAttachment attachChild(ChildTask child);

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    ElementIterable getChildren();

    JoinClause getOnJoin();

    CompletionHandle invokeOnCompletion(Function function);

    CompletionHandle invokeOnCompletion(boolean z, boolean z2, Function function);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object join(Continuation2 continuation2);

    boolean start();
}
