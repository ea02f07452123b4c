// Stand-in for Picasso's RequestCreator: the image to load (by uri) and the loader that loads it.
package unnamed;

import android.net.Uri;

public final class ImageRequestCreator implements RequestCreator {
    public final PicassoImageLoader picasso;
    public final Uri uri;

    public ImageRequestCreator(PicassoImageLoader picasso, Uri uri) {
        this.picasso = picasso;
        this.uri = uri;
    }
}
