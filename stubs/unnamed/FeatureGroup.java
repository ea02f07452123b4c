// Stand-in for CameraX's group of camera features chosen together.
package unnamed;

import java.util.Set;

public final class FeatureGroup {
    public final Set features;
    public final byte kind;

    public FeatureGroup(Set features, byte kind) {
        this.features = features;
        this.kind = kind;
    }
}
