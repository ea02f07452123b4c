// Stand-in for ML Kit's remote model file manager of one translate model (renamed): the context, the model, the
// resolver of its components and the cache key of its files. Companion is the Kotlin companion object.
package unnamed;

public final class DownloadTask2 {
    public static final Object Companion = new Object();

    public final MlKitContext mlKitContext;
    public final TranslateAccountKey key;
    public final ComponentResolver resolver;
    public final CacheKey3 cacheKey;

    public DownloadTask2(MlKitContext mlKitContext, TranslateAccountKey key, ComponentResolver resolver, CacheKey3 cacheKey) {
        this.mlKitContext = mlKitContext;
        this.key = key;
        this.resolver = resolver;
        this.cacheKey = cacheKey;
    }
}
