// Stand-in for the Facebook SDK's feature callbacks; kind names the feature module to start. The
// modules (AAM, event filtering, cloud bridge, ...) are not in this build, so an enabled answer
// only records the kind.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FeatureCallback {

    public static final Set<Byte> enabledKinds = new CopyOnWriteArraySet<>();
    public final byte kind;

    public FeatureCallback(byte kind) {
        this.kind = kind;
    }

    public void onCompleted(boolean enabled) {
        if (enabled) {
            enabledKinds.add(kind);
        }
    }
}
