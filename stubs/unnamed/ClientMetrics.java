// Stand-in for the data transport's client metrics: the time window, the metrics of each log source, the global
// metrics and the app's namespace.
package unnamed;

import java.util.List;

public final class ClientMetrics {
    public final Object window;
    public final List logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
