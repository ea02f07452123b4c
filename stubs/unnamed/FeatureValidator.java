// Stand-in for CameraX's feature group check against the camera: a group needs at least one use case to bind to.
package unnamed;

public final class FeatureValidator {
    private FeatureValidator() {
    }

    public static void validate(CameraInfo cameraInfo, FeatureSetRequest request, FeatureGroup group) throws CameraAccessError {
        if (request.useCases == null || request.useCases.isEmpty()) {
            throw new IllegalArgumentException("No use cases to bind the features " + group.features + " to");
        }
    }
}
