/*
 * Resolves a flag value in order of priority: an explicit override first, then a provider or
 * cached value, then the default. Off the main thread, resolve first refreshes the cachedValue of
 * every flag in Settings2.a from its provider, then reads this flag's provider directly. On the
 * main thread it only reads the cached value. When jga.a is null, no provider or cache is
 * consulted and the default is returned.
 */
package unnamed;

public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;
    public final FlagValueSource provider;
    /**
     * Volatile so that values written by a worker-thread refresh are visible to main-thread reads.
     */
    public volatile Object cachedValue = null;

    public ConfigFlag(String key, Object defaultValue, FlagValueSource flagValueProvider) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.provider = flagValueProvider;
    }

    public final Object resolve(Object overrideValue) {
        Object cached;
        if (overrideValue != null) {
            return overrideValue;
        }
        if (jga.a != null) {
            if (!ThreadUtils.isMainThread()) {
                try {
                    // A SecurityException stops the refresh loop, so later flags keep their
                    // earlier cache, and resolution still continues below.
                    for (ConfigFlag configFlag : Settings2.a) {
                        if (ThreadUtils.isMainThread()) {
                            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                        }
                        Object refreshed = null;
                        try {
                            FlagValueSource flagValueProvider = configFlag.provider;
                            // A flag with no provider, or whose provider throws
                            // IllegalStateException, gets a null cache, and a main-thread read
                            // then falls back to the default.
                            if (flagValueProvider != null) {
                                refreshed = flagValueProvider.zza_2();
                            }
                        } catch (IllegalStateException unused) {
                        }
                        configFlag.cachedValue = refreshed;
                    }
                } catch (SecurityException unused) {
                }
                FlagValueSource valueProvider = this.provider;
                Object value;
                if (valueProvider == null) {
                    value = this.defaultValue;
                } else {
                    try {
                        // A worker thread reads the provider directly rather than the cache it
                        // just refreshed. A SecurityException or IllegalStateException falls back
                        // to the default.
                        value = valueProvider.zza_2();
                    } catch (SecurityException | IllegalStateException e) {
                        value = this.defaultValue;
                    }
                }
                return value;
            } else {
                // The main thread never calls a provider, and a null cache falls through to the
                // default.
                cached = this.cachedValue;
                if (cached != null) {
                    return cached;
                }
            }
        }
        return this.defaultValue;
    }
}
