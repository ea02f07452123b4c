// Stand-in for MetricsConfig (renamed library class).
package unnamed;

public class MetricsConfig {
}
