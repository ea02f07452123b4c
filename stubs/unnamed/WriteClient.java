// Stand-in for Firestore's client (renamed): writes need the Firestore server, which is not reachable here.
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.List;

public class WriteClient {
    public Task write(List mutations) {
        return UserSession.noServer();
    }
}
