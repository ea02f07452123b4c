// Stand-in for the renamed owner of a service connection session: it reports connection results to its callbacks.
package unnamed;

public class SessionOwner {
    public interface ProgressCallbacks {
        void onReportResult(ClientConnectionResult result);
    }

    public ProgressCallbacks progressCallbacks;
}
