// Stand-in for kotlinx.coroutines' CancellableContinuation (renamed), with the members that its callers use.
package unnamed;

public class PendingContinuation {
    public boolean resumed;
    public Object result;

    // Resumes with no value on the calling thread instead of through the given dispatcher.
    public void dispatchResume(ExecutorDispatcher dispatcher) {
        resumed = true;
        result = null;
    }
}
