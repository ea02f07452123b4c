// Stand-in for the internals of Material's SwipeDismissBehavior that the shrunk code reads under their shrunk names
// (b the dismiss listener, e the swipe direction, e(view) whether the view may be swiped away), on the real behavior.
package unnamed;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    public ListenerHolder b;
    // 0 start to end, 1 end to start, 2 either way (the library's default)
    public byte e = 2;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        e = (byte) direction;
    }

    public boolean e(View view) {
        return canSwipeDismissView(view);
    }
}
