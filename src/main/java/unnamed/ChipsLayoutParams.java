/*
 * Layout parameters that add public per-child flags and span fields to RecyclerLayoutParams; the
 * three constructors pass a size, XML attributes or other params straight to the parent.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipsLayoutParams extends RecyclerLayoutParams {
    public boolean fixed;
    public int spanIndex;
    public int spanSize;
    public boolean measured;
    public boolean laidOut;
    public boolean removed;

    public ChipsLayoutParams(int width,int height) {
        super(width, height);
    }

    public ChipsLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ChipsLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

}
