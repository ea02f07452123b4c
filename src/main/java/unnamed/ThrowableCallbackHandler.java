/*
 * Completion handler that passes each handled throwable straight to the wrapped function and never
 * reports itself cancelled.
 */
package unnamed;

public final class ThrowableCallbackHandler extends CompletionHandlerNode {
    public final Function callback;

    public ThrowableCallbackHandler(Function callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void handle(Throwable throwable) {
        callback.invoke(throwable);
    }
}
