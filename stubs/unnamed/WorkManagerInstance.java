// Stand-in for the renamed WorkManager instance of the shrunk work library copy, with the member that its callers
// read: the processor that runs its work.
package unnamed;

public class WorkManagerInstance {
    public final WorkProcessor workProcessor = new WorkProcessor();
}
