// Stand-in for the renamed library class MetricsConfig, with the members that its callers use.
package unnamed;

public final class MetricsConfig {
}
