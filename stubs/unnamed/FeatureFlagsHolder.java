// Stand-in for the holder of a library's feature flags, which TaskHolder kind 1 keeps with the default flags
// (FeatureFlags 14). Nothing makes one in this app.
package unnamed;

public class FeatureFlagsHolder {
}
