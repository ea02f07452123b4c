// Stand-in for CameraX's SessionConfig: what a capture session is opened with.
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import java.util.ArrayList;
import java.util.List;

public final class CaptureSessionConfig {
    public final TemplateConfig templateConfig = new TemplateConfig();
    public final List deviceStateCallbacks = new ArrayList();
    public final List sessionStateCallbacks = new ArrayList();
    public InputConfiguration inputConfiguration;
    public ErrorListener errorListener;
}
