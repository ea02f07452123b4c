// Stand-in for CameraX's "no supported feature group" resolution result.
package unnamed;

public final class UnsupportedResolution extends ResolutionResult {
    public static final UnsupportedResolution instance = new UnsupportedResolution();

    private UnsupportedResolution() {
    }
}
