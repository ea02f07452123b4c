// Stand-in for the media player's audio output provider, built from its settings.
package unnamed;

public class CapabilitiesProvider {
    public final CapabilitiesConfig config;

    public CapabilitiesProvider(CapabilitiesConfig config) {
        this.config = config;
    }
}
