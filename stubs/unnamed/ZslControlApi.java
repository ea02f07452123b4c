// Stand-in for CameraX's ZslControl interface: zero-shutter-lag reprocessing for a capture session.
package unnamed;

public interface ZslControlApi {
    void configure(CaptureConfigBuilder builder);

    void reset();

    ZslImage dequeueImage();

    boolean isSuspended();

    void setSuspended(boolean value);

    boolean isReady();

    void setReady(boolean value);

    boolean isCompatible(DeferrableSurface surface, CaptureSessionConfig config);
}
