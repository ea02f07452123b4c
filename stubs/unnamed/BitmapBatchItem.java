// Stand-in for a renamed library internal (BitmapBatchItem); only the members the code calls.
package unnamed;

import android.graphics.Bitmap;
import java.util.List;

public class BitmapBatchItem {
    public BitmapAction action;
    public List<BitmapAction> actions;
    public Exception exception;
    public CacheTier loadedFrom;
    public PicassoImageLoader picasso;
    public Bitmap result;
}
