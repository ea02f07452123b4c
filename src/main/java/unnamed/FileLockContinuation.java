/*
 * Saved state for a suspended FileLockCoordinator.withLock call: the lock, the stream, the locked
 * flag, the result and the label, kept on this object across suspensions.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends CoroutineContinuation {
    public FileLockState state;
    public FileLock fileLock;
    public FileInputStream inputStream;
    public boolean locked;
    public Object result;
    public int label;
    public final FileLockCoordinator owner;

    public FileLockContinuation(FileLockCoordinator owner, Continuation2 uic) {
        super(uic);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and re-enters withLock with this object, so the resumed call
        // can read result and its saved state from here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
