// Stand-in for a renamed Play services / Firebase internal (ConfigClient); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Task;

public class ConfigClient {
    public ApiClient api;
    public static ListenableResult toFuture(Task a0) {
        return new ListenableResult(a0);
    }
}
