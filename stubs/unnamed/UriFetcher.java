// Stand-in for the renamed fetcher of an image from a Uri: it loads through the primary loader and falls back to the
// secondary one, at the requested size and options.
package unnamed;

import android.content.Context;
import android.net.Uri;

public class UriFetcher {
    // The key under which fetchers of this kind are shared.
    public static final Object SHARED = new Object();

    public final Context context;
    public final ResourceLoader primaryLoader;
    public final ResourceLoader secondaryLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final DecodeOptions options;
    public final Class dataClass;

    public UriFetcher(Context context, ResourceLoader primaryLoader, ResourceLoader secondaryLoader, Uri uri, int width, int height,
            DecodeOptions options, Class dataClass) {
        this.context = context;
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
