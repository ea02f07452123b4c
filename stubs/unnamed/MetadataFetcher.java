// Stand-in for a renamed Play services / Firebase internal (MetadataFetcher); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Task;

public class MetadataFetcher {
    public Task fetch() {
        return null;
    }
}
