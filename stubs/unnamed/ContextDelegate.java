// Stand-in for two of the image loader's model loaders under one renamed name: the direct resource loader (Glide's
// DirectResourceLoader: a model that is a resource id is loaded through the opener, CourseManager, with the context's
// theme and resources) and the asset loader (AssetUriLoader: a file:///android_asset/ uri is fetched from the assets
// through the factory). The model is the load's key. A third kind, made with the resources (Glide's ResourceLoader,
// TrackNameFormatter), turns a resource id into its android.resource:// uri and hands it to the uri loader.
package unnamed;

import android.content.Context;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

public class ContextDelegate implements ResourceLoader {
    public final Context context;
    public final CourseManager opener;
    public final AssetManager assets;
    public final AssetFetcherFactory assetFactory;
    public final Resources resources;
    public final ResourceLoader uriLoader;

    public ContextDelegate(Context context, CourseManager opener) {
        this.context = context;
        this.opener = opener;
        this.assets = null;
        this.assetFactory = null;
        this.resources = null;
        this.uriLoader = null;
    }

    public ContextDelegate(AssetManager assets, AssetFetcherFactory assetFactory, byte kind) {
        this.context = null;
        this.opener = null;
        this.assets = assets;
        this.assetFactory = assetFactory;
        this.resources = null;
        this.uriLoader = null;
    }

    public ContextDelegate(Resources resources, ResourceLoader uriLoader) {
        this.context = null;
        this.opener = null;
        this.assets = null;
        this.assetFactory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean canHandle(Object model) {
        if (resources != null) {
            return model instanceof Integer;
        }
        if (assets == null) {
            return model instanceof Integer;
        }
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadResult load(Object model, int width, int height, DecodeOptions options) {
        if (resources != null) {
            int id = (Integer) model;
            Uri uri;
            try {
                uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + '/'
                        + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
            } catch (Resources.NotFoundException e) {
                return null;
            }
            return uriLoader.canHandle(uri) ? uriLoader.load(uri, width, height, options) : null;
        }
        if (assets == null) {
            return new LoadResult(model, opener.loadDrawable((Integer) model, context.getTheme(), context.getResources()));
        }
        // The path inside the assets: the uri's path after "/android_asset/".
        String path = ((Uri) model).getPath().substring("/android_asset/".length());
        return new LoadResult(model, assetFactory.create(assets, path));
    }
}
