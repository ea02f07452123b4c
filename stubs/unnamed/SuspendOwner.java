// Stand-in for the renamed owner of two suspending value sources; execute runs its state machine for a continuation.
package unnamed;

public class SuspendOwner {
    public final ValueProvider2 first;
    public final ValueProvider2 second;

    public SuspendOwner(ValueProvider2 first, ValueProvider2 second) {
        this.first = first;
        this.second = second;
    }

    // Refreshes the settings of both sources; they are local here, so the call completes at once.
    public Object execute(SuspendContinuation5 continuation) {
        return KotlinUnit.INSTANCE;
    }
}
