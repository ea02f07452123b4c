// Stand-in for a Glide model loader that hands uri loads to the loader it wraps (kind 0: asset file descriptors).
package unnamed;

import android.net.Uri;

public final class WrappedLoader implements ResourceLoader {
    public final ResourceLoader loader;
    public final byte kind;

    public WrappedLoader(Object loader, byte kind) {
        this.loader = (ResourceLoader) loader;
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof Uri && loader.canHandle(model);
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        return loader.load(model, width, height, options);
    }
}
