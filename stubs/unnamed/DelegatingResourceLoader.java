// Stand-in for Glide's string model loader: turns a path or uri string into a Uri and hands it to the uri loader.
package unnamed;

import android.net.Uri;
import java.io.File;

public final class DelegatingResourceLoader implements ResourceLoader {
    public final ResourceLoader uriLoader;
    public final int kind;

    public DelegatingResourceLoader(ResourceLoader uriLoader, int kind) {
        this.uriLoader = uriLoader;
        this.kind = kind;
    }

    static Uri toUri(String model) {
        if (model.isEmpty()) {
            return null;
        }
        if (model.charAt(0) == '/') {
            return Uri.fromFile(new File(model));
        }
        Uri uri = Uri.parse(model);
        return uri.getScheme() == null ? Uri.fromFile(new File(model)) : uri;
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof String;
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        Uri uri = toUri((String) model);
        if (uri == null || !uriLoader.canHandle(uri)) {
            return null;
        }
        return uriLoader.load(uri, width, height, options);
    }
}
