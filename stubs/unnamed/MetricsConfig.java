// Stand-in for ML Kit's metrics configuration: the logging level (0 off).
package unnamed;

public final class MetricsConfig {
    public static int level;
}
