// Stand-in for CameraX's "supported" feature group resolution result: the group found.
package unnamed;

public final class SupportedResolution extends ResolutionResult {
    public final FeatureGroup group;

    public SupportedResolution(FeatureGroup group) {
        this.group = group;
    }
}
