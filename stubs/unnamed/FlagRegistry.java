// Stand-in for the flags library's registry of loaded configurations: the last payload of each app id.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class FlagRegistry {
    /** Every registry loaded in this process. */
    public static final java.util.List<FlagRegistry> ALL = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final ConcurrentHashMap<String, FlagPayload> payloads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, StorageOption> storage = new ConcurrentHashMap<>();

    public void register(FlagPayload payload, StorageOption option, String appId) {
        if (payload != null) payloads.put(appId, payload);
        if (option != null) storage.put(appId, option);
    }
}
