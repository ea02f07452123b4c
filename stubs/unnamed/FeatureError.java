// Stand-in for CameraX's feature-combination validation error (renamed): a feature that needs use
// cases the session does not have (required names them, e.g. "PREVIEW or VIDEO_CAPTURE").
package unnamed;

public final class FeatureError {
    public final String required;
    public final BaseModule feature;

    public FeatureError(String required, BaseModule feature) {
        this.required = required;
        this.feature = feature;
    }

    @Override
    public String toString() {
        return feature + " requires " + required;
    }
}
