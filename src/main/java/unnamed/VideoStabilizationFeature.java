/*
 * A feature module keyed VIDEO_STABILIZATION. Its accept decides, from the ordinal of its fixed
 * PREVIEW mode, whether the feature applies to a controller.
 */
package unnamed;

public final class VideoStabilizationFeature extends BaseModule {

    public static final VideoStabilization DEFAULT_MODE = VideoStabilization.OFF;

    public final VideoStabilization mode = VideoStabilization.PREVIEW;
    public final FeatureType key = FeatureType.VIDEO_STABILIZATION;

    @Override
    public final FeatureType create() {
        return this.key;
    }

    @Override
    public final boolean accept(ViewController controller, ActivityState currentState) {
        // Ordinals 0 and 1 always apply, 2 needs an active controller, and 3 needs stabilization
        // support. Because mode is final, only PREVIEW's ordinal is ever checked.
        switch (this.mode.ordinal()) {
            case 0:
            case 1:
                return true;

            case 2:
                return controller.isActive();

            case 3:
                return controller.isStabilizationSupported();

            default:
                NoWhenBranchMatched.b();
                return false;
        }
    }

    @Override
    public String toString() {
        return Analytics.concat("VideoStabilizationFeature(mode=", this.mode.name(), ")");
    }
}
