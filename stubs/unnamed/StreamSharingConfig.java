// Stand-in for the camera library's stream sharing config: a use case config over a fixed options bundle.
package unnamed;

public class StreamSharingConfig implements UseCaseConfig {
    public final OptionsBundle config;

    public StreamSharingConfig(OptionsBundle config) {
        this.config = config;
    }
}
