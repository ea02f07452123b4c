// Stand-in for a renamed drag start listener.
package unnamed;

import android.view.View;

public interface DragListener {
    boolean onDrag(View view);
}
