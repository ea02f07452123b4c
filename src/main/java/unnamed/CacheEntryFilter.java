/*
 * Maps and filters cached entries according to a mode byte. As a mapper, mode 0 wraps the source's
 * entry, or the store's default entry, in a chain of source operators, and every other mode
 * returns that entry directly. As a filter, it judges an entry by its age against one day.
 */
package unnamed;

public final class CacheEntryFilter implements ValueMapper2, ObjectFilter {
    public final byte mode;
    public final CacheStore store;
    public final CacheConfig config;

    public CacheEntryFilter(CacheStore store, CacheConfig config, byte mode) {
        this.mode = mode;
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object apply(Object obj) {
        CacheSource source = (CacheSource) obj;
        // getClass() only forces a NullPointerException here if the store is null, before any work
        // is done.
        store.getClass();
        switch (mode) {
            case 0: {
                config.getClass();
                CacheEntry entry = source.getOrDefault(store.defaultEntry());
                SingleValueSource entrySource = new SingleValueSource(entry);
                // A mode-1 copy of this filter is handed to the first operator, so it applies the
                // one-day freshness test below.
                CacheEntryFilter freshFilter = new CacheEntryFilter(store, config, (byte) 1);
                SourceOperator filtered = new SourceOperator(entrySource, freshFilter, (byte) 0);
                SingleValueSource fallback = new SingleValueSource(store.defaultEntry());
                // The store's default entry is given as a second source, and the callbacks are
                // layered on in order: fallback, then the cache callback, then the store callback.
                SourceOperator withFallback = new SourceOperator(filtered, fallback, (byte) 2);
                CacheCallback callback = new CacheCallback(source, config, (byte) 13);
                SourceOperator withCallback = new SourceOperator(withFallback, callback, (byte) 1);
                StoreCallback storeCallback = new StoreCallback(store, (byte) 2);
                return new SourceOperator(withCallback, storeCallback, (byte) 3);
            }
            default: {
                config.getClass();
                return source.getOrDefault(store.defaultEntry());
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        CacheEntry entry = (CacheEntry) obj;
        switch (mode) {
            case 1: {
                store.clock.getClass();
                // 86400000 ms is 24 hours; an age of exactly 24 hours still passes, because only a
                // larger age fails.
                long age = System.currentTimeMillis() - entry.getTimestamp();
                config.getClass();
                return !(age > 86400000L);
            }
            default: {
                store.clock.getClass();
                long age = System.currentTimeMillis() - entry.getTimestamp();
                config.getClass();
                // Other modes invert the test and also flag entries whose count is below 1; for
                // example, age 1000 ms with count 0 returns true.
                return age > 86400000L || entry.getCount() < 1L;
            }
        }
    }
}
