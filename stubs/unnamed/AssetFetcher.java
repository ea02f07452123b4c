// Stand-in for the image library's asset path fetcher (AssetPathFetcher): the asset manager and the asset's path;
// kind 0 reads the asset as a file descriptor, kind 1 as a stream (the font files).
package unnamed;

import android.content.res.AssetManager;

public class AssetFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final byte kind;

    public AssetFetcher(AssetManager assetManager, String assetPath, byte kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
