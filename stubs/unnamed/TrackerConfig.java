// Stand-in for the settings a timeout tracker is made with.
package unnamed;

public final class TrackerConfig {
}
