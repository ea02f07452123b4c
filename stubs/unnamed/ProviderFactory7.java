// Stand-in for the image loader's model loader factory (Glide's ModelLoaderFactory) under its shrunk name: builds a
// loader for one model type, taking the other loaders it needs from the registry.
package unnamed;

public interface ProviderFactory7 {
    Object createLoader(ScheduledCall registry);
}
