// Stand-in for a renamed library's controller that redraws one item of its list (the view, its position, its entry).
package unnamed;

import android.view.View;

public interface RefreshController {
    void refreshItem(View view, int position, RefreshEntry entry);
}
