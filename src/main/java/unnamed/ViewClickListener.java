/*
 * Click callbacks whose methods default to doing nothing, so implementers override only what they
 * need.
 */
package unnamed;

import android.view.View;

public interface ViewClickListener {
   default void onViewClick(View view, int position) {
   }

   default void invoke(Object v) {
   }
}
