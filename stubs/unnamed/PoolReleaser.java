// Stand-in for a renamed library callback interface; RemoteConfigReader implements it.
package unnamed;

import android.graphics.Bitmap;

public interface PoolReleaser {
    void release(BitmapPool pool, Bitmap target);
}
