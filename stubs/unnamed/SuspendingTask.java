// Stand-in for the suspending function whose body CoroutineStateMachine resumes (its state machine's owner).
package unnamed;

public interface SuspendingTask {
    Object execute(Object first, Object second, Object third, Object fourth, ContinuationBase continuation);
}
