// Stand-in for RecyclerView's ViewBoundsCheck.Callback: the parent's and a child's edges along the layout axis.
package unnamed;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
