// Stand-in for Glide's UrlUriLoader (renamed, kind 0): a web Uri (http or https) is loaded as a URL by the stream
// loader registered for URLs.
package unnamed;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public final class UriStreamLoader extends DataLoader implements ResourceLoader {
    public final ResourceLoader urlLoader;
    public final byte kind;

    public UriStreamLoader(ResourceLoader urlLoader, byte kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        try {
            return urlLoader.load(new ImageUrl(new URL(model.toString())), width, height, options);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Not a URL: " + model, e);
        }
    }
}
