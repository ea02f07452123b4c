// Stand-in for the renamed library class TaskHost, with the members that its callers use.
package unnamed;

public class TaskHost {
    // Tasks queued on the host and not yet finished; a finished task removes itself (DeferredAction kind 11).
    public final java.util.Set tasks = java.util.Collections.synchronizedSet(new java.util.HashSet());
    // As CameraX's take-picture manager: the image pipeline its capture failures go to, and the capture
    // control told when a request is done.
    public KeyParts keyParts;
    public CaptureControl owner;
}
