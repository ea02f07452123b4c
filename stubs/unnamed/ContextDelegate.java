// Stand-in for two of the image loader's model loaders under one renamed name: the direct resource loader (Glide's
// DirectResourceLoader: a model that is a resource id is loaded through the opener, CourseManager, with the context's
// theme and resources) and the asset loader (AssetUriLoader: a file:///android_asset/ uri is fetched from the assets
// through the factory). The model is the load's key.
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

public class ContextDelegate implements ResourceLoader {
    public final Context context;
    public final CourseManager opener;
    public final AssetManager assets;
    public final AssetFetcherFactory assetFactory;

    public ContextDelegate(Context context, CourseManager opener) {
        this.context = context;
        this.opener = opener;
        this.assets = null;
        this.assetFactory = null;
    }

    public ContextDelegate(AssetManager assets, AssetFetcherFactory assetFactory, byte kind) {
        this.context = null;
        this.opener = null;
        this.assets = assets;
        this.assetFactory = assetFactory;
    }

    @Override
    public boolean canHandle(Object model) {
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
        if (assets == null) {
            return new LoadResult(model, opener.loadDrawable((Integer) model, context.getTheme(), context.getResources()));
        }
        // The path inside the assets: the uri's path after "/android_asset/".
        String path = ((Uri) model).getPath().substring("/android_asset/".length());
        return new LoadResult(model, assetFactory.create(assets, path));
    }
}
