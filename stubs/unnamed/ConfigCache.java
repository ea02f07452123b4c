// Stand-in for Firebase Remote Config's cache client: the task of the last stored config container.
package unnamed;

import com.google.android.gms.tasks.Task;

public class ConfigCache {
    public Task cachedTask;
}
