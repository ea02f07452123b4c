// Stand-in for the renamed owner of a suspending load that SuspendContinuation8 resumes.
package unnamed;

public interface SuspendingLoader {
    Object load(Object argument, SuspendContinuation8 continuation);
}
