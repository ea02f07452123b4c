// Stand-in for a renamed on-device model's weights: tensors by name, and the aliases of their keys.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ModelWeights {
    public static final HashMap keyAliases = new HashMap();
    public final Map tensors;

    public ModelWeights(Map tensors) {
        if (tensors == null || tensors.isEmpty()) throw new IllegalArgumentException("no tensors");
        this.tensors = tensors;
    }
}
