// Stand-in for the renamed suspending lock of the coroutine library; acquire resumes the call once the lock is held.
package unnamed;

public interface LockAcquirer {
    Object acquire(SuspendCall call);
}
