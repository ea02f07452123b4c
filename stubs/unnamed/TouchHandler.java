// Stand-in for recyclerview's item touch listener as the renamed code declares it (its intercept check takes only
// the event).
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchHandler {
    boolean onInterceptTouchEvent(MotionEvent event);

    void onTouchEvent(RecyclerView recyclerView, MotionEvent event);

    void onRequestDisallowInterceptTouchEvent(boolean disallow);
}
