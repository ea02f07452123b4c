// Stand-in for WorkManager's WorkerWrapper (renamed): one work request being run, its future and result.
package unnamed;

import java.util.concurrent.Future;

public class ServiceEntry {
    public static final String TAG = "WorkerWrapper";
    public ServiceRef spec;
    public Future future;
    public WorkResult result;
    public boolean finished;

    public ServiceEntry(ServiceRef spec) {
        this.spec = spec;
    }

    public void onFinished() {
        finished = true;
    }
}
