// Stand-in for the Facebook SDK's codeless view indexer: a timer walks the screen's views once a
// second and a changed view tree (new MD5 hash) is sent for indexing. No Facebook server is
// reachable here, so a request is never answered and the stored hash stays as it was.
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Timer;

public final class IndexingScheduler {
    public static final String TAG = "ViewIndexer";

    public Timer indexTimer;
    public String hash;

    /** The hash is stored only on a successful reply; without a server there is none. */
    public void processRequest(Bundle request, String newHash) {
        if (request == null) {
            return;
        }
        Log.d(TAG, "View tree not sent for indexing: no server");
    }
}
