// Stand-in for ML Kit's model cache key (renamed): the context and the hash of the account name the model files are
// kept under. Companion is the Kotlin companion object.
package unnamed;

public final class CacheKey3 {
    public static final Object Companion = new Object();

    public final MlKitContext mlKitContext;
    public final String hash;

    public CacheKey3(MlKitContext mlKitContext, String hash) {
        this.mlKitContext = mlKitContext;
        this.hash = hash;
    }
}
