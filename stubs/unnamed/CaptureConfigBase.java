// Stand-in for CameraX's SessionConfig.BaseBuilder: the parts a capture session is configured from.
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import java.util.ArrayList;

/**
 * Session setup as bare public fields, with no builder methods; template type starts at -1.
 */
public abstract class CaptureConfigBase {
    public final SessionBuilder sessionBuilder = new SessionBuilder();
    public final ArrayList surfaces = new ArrayList();
    public final ArrayList deviceStateCallbacks = new ArrayList();
    public final ArrayList sessionStateCallbacks = new ArrayList();
    public final ArrayList captureCallbacks = new ArrayList();
    public final ArrayList errorListeners = new ArrayList();
    public InputConfiguration inputConfiguration;
    public final ArrayList outputConfigs = new ArrayList();
    public int templateType = -1;
    public ConfigSource2 sessionParameters = ConfigSource2.EMPTY;
    public ConfigSource2 implementationOptions = ConfigSource2.EMPTY;
    public int inputType;
}
