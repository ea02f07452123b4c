package unnamed;

/**
 * An abstract base of the coroutine library's resumable waiters (they answer resume with a status;
 * Resumable is the HTTP body converter, another role).
 */
public abstract class ResumableBase {

    /**
     * Subclasses decide the status returned for the given result.
     */
    public abstract OperationStatus resume(
            ResolveResult intent);

    /**
     * One static token shared by every subclass.
     */
    public static final EmptyMarker resumeToken
            = new EmptyMarker("RESUME_TOKEN", (byte) 3);
}
