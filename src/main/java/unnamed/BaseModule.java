package unnamed;

public abstract class BaseModule {
    static {
        // Runs once on class load. The four feature instances are not kept.
        new DynamicRangeFeature();
        new AuxiliaryFeature();
        new VideoStabilizationFeature();
        new SupplementalFeature();
    }

    public BaseModule() {
        new LazyPreferences(new FeatureTypeInitializer(this, (byte) 13));
    }

    /**
     * By default every controller and state is accepted.
     */
    public boolean accept(ViewController viewController, ActivityState activityState) {
        return true;
    }

    /**
     * By default a feature works on every camera for every request (as accept above).
     */
    public boolean isSupported(CameraInfo cameraInfo, FeatureSetRequest request) {
        return true;
    }

    public abstract FeatureType create();
}
