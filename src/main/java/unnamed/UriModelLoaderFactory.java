/*
 * Serves Uri models. canHandle leaves the support check to UriSupport, and load pairs a UriKey
 * with a UriFetcher built from the stored context, both loaders, the requested size, the options
 * and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoaderFactory implements ResourceLoader {
    public final Context context;
    public final ResourceLoader primaryLoader;
    public final ResourceLoader secondaryLoader;
    public final Class dataClass;

    public UriModelLoaderFactory(Context context, ResourceLoader resourceLoader, ResourceLoader resourceLoader2, Class cls) {
        // Keeping the application context stops a caller's activity from being held by this
        // loader.
        this.context = context.getApplicationContext();
        this.primaryLoader = resourceLoader;
        this.secondaryLoader = resourceLoader2;
        this.dataClass = cls;
    }

    @Override
    public final boolean canHandle(Object obj) {
        // The cast is unchecked, so a non-Uri argument throws ClassCastException.
        return UriSupport.isSupported((Uri) obj);
    }

    @Override
    public final LoadResult load(Object obj, int width, int height, DecodeOptions decodeOptions) {
        Uri uri = (Uri) obj;
        UriKey key = new UriKey(uri);
        Object shared = UriFetcher.SHARED;
        return new LoadResult(key, new UriFetcher(this.context, this.primaryLoader, this.secondaryLoader, uri, width, height, decodeOptions, this.dataClass));
    }
}
