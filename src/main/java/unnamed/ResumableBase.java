package unnamed;

/**
 * An abstract {@link Resumable} base class.
 */
public abstract class ResumableBase
        implements Resumable {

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
