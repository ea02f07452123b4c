/*
 * Creates a DataFetcher that reads the asset at a given path through an AssetManager.
 */
package unnamed;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    DataFetcher create(AssetManager assetManager, String path);
}
