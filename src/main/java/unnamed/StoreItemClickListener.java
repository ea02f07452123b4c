/*
 * Click listener whose constructor stores none of its four arguments, so each click changes
 * nothing.
 */
package unnamed;

import android.view.View;

public class StoreItemClickListener implements View.OnClickListener {
    public StoreItemClickListener(MultiTypeAdapter2 p0, ResourceRequest p1, Object p2, byte p3) {
    }

    @Override
    public void onClick(View view) {
    }
}
