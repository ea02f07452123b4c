// Stand-in for the renamed runner of one work item (the work library's worker wrapper): it is told to stop.
package unnamed;

public class WorkRunner {
    public volatile boolean interrupted;

    public void interrupt() {
        interrupted = true;
    }
}
