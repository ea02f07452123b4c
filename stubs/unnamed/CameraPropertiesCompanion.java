// Stand-in for the companion object of the camera pipeline's camera properties.
package unnamed;

public final class CameraPropertiesCompanion {
}
