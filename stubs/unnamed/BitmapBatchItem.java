// Stand-in for a renamed library internal (BitmapBatchItem: Picasso's bitmap hunter, a job that the loader's executor
// runs); only the members the code calls.
package unnamed;

import android.graphics.Bitmap;
import java.util.List;

public abstract class BitmapBatchItem implements Runnable {
    public BitmapAction action;
    public List<BitmapAction> actions;
    public Exception exception;
    public CacheTier loadedFrom;
    public PicassoImageLoader picasso;
    public Bitmap result;
    // The request's priority kept as an int (ordinal + 1) and the order in which the job was made.
    public int priority;
    public int sequence;
}
