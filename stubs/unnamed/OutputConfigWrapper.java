// Stand-in for camera-pipe's OutputConfigurationWrapper (renamed): holds a built OutputConfiguration.
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigWrapper {
    public final OutputConfiguration config;

    public OutputConfigWrapper(OutputConfiguration config) {
        this.config = config;
    }
}
