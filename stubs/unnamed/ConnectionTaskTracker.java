// Another name of the pending task tracker (PendingTaskTracker), with nothing of its own.
package unnamed;

public class ConnectionTaskTracker extends PendingTaskTracker {
}
