// Stand-in for Glide's java.net.URL model loader: it hands the URL, as an ImageUrl, to the stream
// loader registered for ImageUrl.
package unnamed;

import java.net.URL;

public final class UrlStreamLoader extends DataLoader implements ResourceLoader {
    public final ResourceLoader urlLoader;

    public UrlStreamLoader(ResourceLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof URL;
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        return urlLoader.load(new ImageUrl((URL) model), width, height, options);
    }
}
