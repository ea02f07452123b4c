// Stand-in for the data store's file-lock coordinator whose suspending withLock FileLockContinuation resumes.
package unnamed;

public abstract class FileLockCoordinator {
    public abstract Object withLock(Object block, CoroutineContinuation continuation);
}
