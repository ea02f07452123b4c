// Stand-in for the renamed owner of a service connection session: it reports connection results to its callbacks.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public class SessionOwner {
    public interface ProgressCallbacks {
        void onReportResult(ConnectionResult result);
    }

    public ProgressCallbacks progressCallbacks;
}
