// Stand-in for a renamed Play services / Firebase internal (MetadataFetcher); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

// The Firebase installation metadata that a realtime config request sends: it needs the
// installations server, which is not reachable here, so the fetch fails.
public class MetadataFetcher {
    public Task fetch() {
        return Tasks.forException(new IOException("The Firebase installations server is not reachable"));
    }
}
