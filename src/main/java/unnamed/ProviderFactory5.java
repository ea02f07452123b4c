/*
 * Creates a SourceProvider for each key and scope, handing it this factory, which holds the given
 * ProviderSource.
 */
package unnamed;

final public class ProviderFactory5 implements ProviderFactory {
    public final ProviderSource source;

    public ProviderFactory5(String name, ProviderSource source) {
        this.source = source;
    }

    @Override
    public final ProviderInstance create(ProviderKey key, ProviderOptions options, ProviderScope scope) {
        return new SourceProvider(key, scope, this);
    }
}
