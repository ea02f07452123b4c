// Stand-in for the Facebook SDK's FeatureManager. Features are switched on by gatekeepers that the
// SDK fetches from Facebook's servers; this build fetches nothing, so every feature stays off.
package unnamed;

public final class FeatureGate {

    public static boolean isEnabled(SdkFeature feature) {
        return false;
    }

    public static void checkFeature(FeatureCallback callback, SdkFeature feature) {
        callback.onCompleted(isEnabled(feature));
    }
}
