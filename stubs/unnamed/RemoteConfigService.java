// Stand-in for Firebase Remote Config's component (RemoteConfigComponent): one config per namespace, made on first use.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigService {
    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig();
            configs.put(namespace, config);
        }
        return config;
    }
}
