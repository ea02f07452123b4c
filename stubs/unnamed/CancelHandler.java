// Stand-in for the coroutine library's cancel handler: told the cause when a continuation or job is cancelled.
package unnamed;

public interface CancelHandler {
    void onCancel(Throwable cause);
}
