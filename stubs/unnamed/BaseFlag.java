// Stand-in for the base of Firebase Performance's config flags.
package unnamed;

public abstract class BaseFlag {
    // The key of the flag in the device cache (each flag names it under one of these names); null where it has none.
    public String getConfigName() {
        return null;
    }

    public String getDeviceCacheKey() {
        return null;
    }

    public String getFlagKey() {
        return null;
    }

    public String getCacheKey() {
        return null;
    }

    // The key of the flag in the remote config; null where it has none.
    public String getConfigKey() {
        return null;
    }

    public String getRemoteConfigKey() {
        return null;
    }
}
