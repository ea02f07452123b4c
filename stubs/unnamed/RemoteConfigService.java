// Stand-in for Firebase Remote Config's component (RemoteConfigComponent): one config per namespace, made on first use.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigService {
    private final Map<String, RemoteConfig> namespaceConfigs = new HashMap<>();

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = namespaceConfigs.get(namespace);
        if (config == null) {
            config = new RemoteConfig();
            namespaceConfigs.put(namespace, config);
            synchronized (RemoteConfigService.class) {
                configs.put(namespace, config);
            }
        }
        return config;
    }

    // Every component's configs by namespace (under the class lock), which are told when the app goes to the
    // background, and the random source of the component.
    public static final Map<String, RemoteConfig> configs = new HashMap<>();
    public static final java.util.Random random = new java.util.Random();
}
