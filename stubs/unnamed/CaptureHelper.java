// Stand-in for CameraX camera-pipe integration's capture config helper: the id of the capture config that a request
// was built from, as the request's tags carry it.
package unnamed;

public final class CaptureHelper {
    public static final TagKey CAPTURE_CONFIG_ID = TagFactory.create(Integer.class, "camerax.capture_config_id");

    // The id tagged on the request, or -1 when it carries none.
    public static int getCaptureId(CaptureConfig2 request) {
        return (Integer) request.getOption(CAPTURE_CONFIG_ID, -1);
    }
}
