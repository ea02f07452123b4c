// Stand-in for CameraX's default use-case config: an empty option set, so every option reads its default.
package unnamed;

public class DefaultCaptureOptions implements CaptureOptions {
    public final Scheduler3 config = MutableOptions.create();

    @Override
    public Scheduler3 getConfig() {
        return config;
    }
}
