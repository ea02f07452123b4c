// Stand-in for a renamed library animated drawable: it tells the targets registered in e when its animation
// starts (onDrawablePrepared) and ends (onDrawableLoaded).
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class jj extends Drawable {
    public final ArrayList<DrawableTarget> e = new ArrayList<>();
}
