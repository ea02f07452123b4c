// Stand-in for a renamed Play services / Firebase internal (FeatureFlags); only the members the code calls.
package unnamed;

public class FeatureFlags {
}
