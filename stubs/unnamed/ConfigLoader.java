// Stand-in for the Facebook SDK's protected-mode config loader: whether the config has been loaded.
package unnamed;

public class ConfigLoader {
    public static final ConfigLoader INSTANCE = new ConfigLoader();
    public static volatile boolean loaded;
}
