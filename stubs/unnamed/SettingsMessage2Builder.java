// Stand-in for the renamed builder of the SettingsMessage2 message: it starts from the default instance.
package unnamed;

public class SettingsMessage2Builder {
    public final SettingsMessage2 defaultInstance;
    public SettingsMessage2 instance;

    public SettingsMessage2Builder(SettingsMessage2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }
}
