// Stand-in for the lazy initializer of a camera feature's type (the camera library's Feature base keeps its type as a
// lazy value; the renamed code named the initializer ModuleFactory, a Retrofit class): the feature's create().
package unnamed;

import java.util.concurrent.Callable;

public final class FeatureTypeInitializer implements Callable {
    public final BaseModule feature;
    public final byte kind;

    public FeatureTypeInitializer(BaseModule feature, byte kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return feature.create();
    }
}
