// Stand-in for CameraX's CameraInternal: a camera that use cases attach to and detach from.
package unnamed;

import java.util.ArrayList;

public interface Connection {
    LessonResult getLessonResult();

    StateObservable getStateObservable();

    DeviceInfo getDeviceInfo();

    void onFeatureActive(FeatureCombo feature);

    void onFeatureInactive(FeatureCombo feature);

    void onFeatureUpdated(FeatureCombo feature);

    void onFeatureReset(FeatureCombo feature);

    boolean isAvailable();

    void setObjectHolderProvider(ObjectHolderProvider provider);

    FrameSink getFrameSink();

    ObjectProvider getObjectProvider();

    void setActiveMode(boolean active);

    boolean isExternal();

    void attachAll(ArrayList useCases);

    void detachAll(ArrayList useCases);

    boolean isPrimary();

    void setPrimary(boolean primary);

    ViewController getViewController();
}
