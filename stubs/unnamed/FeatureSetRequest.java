// Stand-in for CameraX's feature group request: the features asked for and the use cases they must work with.
package unnamed;

import java.util.List;
import java.util.Set;

public final class FeatureSetRequest {
    public Set features;
    public List useCases;

    public FeatureSetRequest(Set features, List useCases) {
        this.features = features;
        this.useCases = useCases;
    }
}
