// Stand-in for the renamed owner of a suspend operation that its continuation resumes.
package unnamed;

public interface SuspendOperation {
    Object execute(long delay, Object argument, SuspendContinuation continuation);
}
