// Stand-in for Tag Manager's measurement event host (renamed): the executor on which its event listener's calls run.
package unnamed;

import java.util.concurrent.Executor;

public class MeasurementHost {
    public final Executor executor;

    public MeasurementHost(Executor executor) {
        this.executor = executor;
    }
}
