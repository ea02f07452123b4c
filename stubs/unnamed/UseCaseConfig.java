// Stand-in for the camera library's use case config: the capture type option (i0).
package unnamed;

public interface UseCaseConfig {
    ry i0 = new ry();
}
