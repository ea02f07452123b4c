// Stand-in for Kotlin's EmptyCoroutineContext as the shrinker renamed it.
package unnamed;

public final class DefaultContext {
    public static final DefaultContext INSTANCE = new DefaultContext();

    private DefaultContext() {
    }
}
