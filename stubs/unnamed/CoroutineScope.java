// Stand-in for the renamed owner of a compiled suspend function that SuspendContinuation7 resumes.
package unnamed;

public interface CoroutineScope {
    Object process(boolean flag, SuspendContinuation7 continuation);
}
