// Stand-in for a renamed Play services / Firebase internal (LongClickHandler); only the members the code calls.
package unnamed;

import android.view.View;

public interface LongClickHandler {
    boolean onLongClick(View view);
}
