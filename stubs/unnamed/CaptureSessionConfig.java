// Stand-in for CameraX's SessionConfig: what a capture session is opened with.
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import java.util.ArrayList;
import java.util.List;

public final class CaptureSessionConfig {
    public final TemplateConfig templateConfig = new TemplateConfig();
    // The repeating request, under the name some callers read.
    public final TemplateConfig repeatingConfig = templateConfig;
    public final List deviceStateCallbacks = new ArrayList();
    public final List sessionStateCallbacks = new ArrayList();
    public final List outputConfigs;
    public final List captureCallbacks;
    public final List surfaces;
    public final ConfigSource2 sessionParameters;
    public final ConfigSource2 implementationOptions;
    public final int inputType;
    public InputConfiguration inputConfiguration;
    public SessionErrorListener errorListener;

    public CaptureSessionConfig() {
        this(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), -1, ConfigSource2.EMPTY, ConfigSource2.EMPTY, 0);
    }

    public CaptureSessionConfig(List outputConfigs, List deviceStateCallbacks, List sessionStateCallbacks, List captureCallbacks, List surfaces, int templateType, ConfigSource2 sessionParameters, ConfigSource2 implementationOptions, int inputType) {
        this.outputConfigs = outputConfigs;
        this.deviceStateCallbacks.addAll(deviceStateCallbacks);
        this.sessionStateCallbacks.addAll(sessionStateCallbacks);
        this.captureCallbacks = captureCallbacks;
        this.surfaces = surfaces;
        this.templateConfig.templateType = templateType;
        this.templateConfig.surfaces.addAll(surfaces);
        this.sessionParameters = sessionParameters;
        this.implementationOptions = implementationOptions;
        this.inputType = inputType;
    }

    public List getSurfaces() {
        // Hands back the surfaces list given to the constructor, apart from outputConfigs, whereas
        // CameraX's SessionConfig gathers its surfaces from each output config and its shared
        // surfaces.
        return java.util.Collections.unmodifiableList(surfaces);
    }
}
