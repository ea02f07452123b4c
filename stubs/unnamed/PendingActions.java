// Stand-in for the Facebook SDK's pending app-event actions: nothing is uploaded here, so a flush leaves the events
// where they are.
package unnamed;

public final class PendingActions {
    public static void flush() {
    }
}
