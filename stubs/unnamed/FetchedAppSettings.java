// Stand-in for the Facebook SDK's fetched app settings: the config JSON (protected mode and similar rules) that
// Facebook's server sends for the app id.
package unnamed;

public class FetchedAppSettings {
    public final String configJson;

    public FetchedAppSettings(String configJson) {
        this.configJson = configJson;
    }
}
